/*
 * A word-review screen that shows the word WordHelper marks as current and lets the user rate it.
 * The rating moves the screen through three display states: STATE_INIT, then STATE_HINT or
 * STATE_ALL, and then on to the next word. onStart turns the saved section order into defInts.
 * setView attaches a multi-type RecyclerView adapter to ints. showWord refills ints for the
 * current state and plays the word's local audio through a SoundPool. The click handlers update
 * WordHelper's per-category counters and the word's own state before they call showWord or next.
 * setView, showWord and readVoice read instance, wordsBean and mSp, so initData must have run
 * before them.
 */
package com.mivelor.glowworm.activity.memory;

import android.content.Intent;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.adapter.recyclerview.MultiItemTypeAdapter;
import com.mivelor.glowworm.adapter.recyclerview.base.ItemViewDelegate;
import com.mivelor.glowworm.adapter.recyclerview.base.ViewHolder;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.base.BaseFragment;
import com.mivelor.glowworm.constant.ConstantValue;
import com.mivelor.glowworm.http.response.CustomInfo;
import com.mivelor.glowworm.http.response.WordModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.AppLog;
import com.mivelor.glowworm.utils.FileUtil;
import com.mivelor.glowworm.utils.UiUtils;
import com.mivelor.glowworm.utils.WordUtils;
import com.mivelor.glowworm.word.WordHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  记忆功能类
 */
public class MnemosyneActicity extends BaseActivity {
    @BindView(R.id.btn_next)
    AppCompatButton mBtnNext;
    @BindView(R.id.tv_pronounce)
    TextView mTvPronounce;
    @BindView(R.id.tv_incognizant)
    TextView mTvIncognizant;
    @BindView(R.id.tv_know)
    TextView mTvKnow;
    @BindView(R.id.tv_top_hint)
    TextView mTvTopHint;
    @BindView(R.id.ll_know)
    LinearLayout mLlKnow;
    @BindView(R.id.ctl_title)
    CollapsingToolbarLayout mCtlTitle;
    @BindView(R.id.tv_mnemosyne_one)
    TextView mTvOne;
    @BindView(R.id.tv_mnemosyne_two)
    TextView mTvTwo;
    @BindView(R.id.tv_mnemosyne_three)
    TextView mTvThree;
    @BindView(R.id.tv_mnemosyne_four)
    TextView mTvFour;
    @BindView(R.id.tool_bar)
    Toolbar toolbar;
    @BindView(R.id.rv_memory)
    RecyclerView mRvMemory;
    @BindView(R.id.appBarLayout)
    AppBarLayout mAppBarLayout;
    /**
     * Holds the same ints list that showWord edits, so a notifyDataSetChanged call is enough to
     * redraw. Each row is drawn by the delegate whose isForViewType accepts that row's TYPE_
     * value.
     */
    private MultiItemTypeAdapter mAdapter;
    private ArrayList<Integer> ints = new ArrayList<>();//界面显示的列表内容
    /**
     * The ids of the enabled sections in the user's saved order, leaving out picture, analysis and
     * note. showWord copies this list into ints only in STATE_ALL.
     */
    private ArrayList<Integer> defInts = new ArrayList<>();
    private WordHelper instance;
    /**
     * The word on screen. next replaces it, and finish follows when nextWord returns null.
     */
    private WordModel.DataBean.WordsBean wordsBean;

    /**
     * Holds one of the STATE_ values. It decides what showWord draws and what each button tap
     * means.
     */
    private int state = STATE_INIT;//初始显示状态

    private SoundPool mSp;

    //提示状态
    public static final int STATE_INIT =7;
    /**
     * In STATE_HINT only example sentences are shown, and in STATE_ALL every enabled section is
     * shown. These values are compared only with state, never with the TYPE_ list items.
     */
    public static final int STATE_HINT =8;
    public static final int  STATE_ALL=9;

    /**
     * These ids serve both as CustomInfo custom ids and as the Integer items in ints. Each
     * delegate below matches exactly one of them.
     */
    public static final int TYPE_PIC = 1;
    public static final int TYPE_CH_EXPLAIN = 2;
    public static final int TYPE_EN_EXPLAIN = 3;
    public static final int TYPE_EXAMPLE = 4;
    public static final int TYPE_ANALYZE = 5;
    public static final int TYPE_NOTE = 6;


    /**
     * Runs each time the screen becomes visible, for example on return from ExplainMoreActicity,
     * so a changed section preference applies the next time STATE_ALL is drawn. defInts is cleared
     * first so repeated calls do not append duplicates. For saved entries (3 open, 1 open, 2 open,
     * 4 closed, 6 open) the result is [3, 2].
     */
    @Override
    protected void onStart() {
        super.onStart();
        //解析排序并赋值listview
        ArrayList<CustomInfo> memorySort = AccountPref.getMemorySort(this);
        AppLog.e("读音的顺序为:"+WordUtils.getMemorySort(memorySort));
        defInts.clear();
        for (CustomInfo customInfo : memorySort) {
            boolean open = customInfo.isOpen();
            if(open && TYPE_PIC!=customInfo.getCustomId() && TYPE_ANALYZE!=customInfo.getCustomId()&&TYPE_NOTE!=customInfo.getCustomId()){
                //只有打开的才会显示，图片、单词分析和笔记特殊处理
                defInts.add(customInfo.getCustomId());
            }
        }
        AppLog.e("调整后的顺序为:"+defInts.size());

    }


    /**
     * Releases the pool that initData created, together with every sample readVoice loaded into
     * it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mSp.release();
    }

    /**
     * Uses request code 210, so the result comes back to that fragment's onActivityResult.
     */
    public static void launch(BaseFragment context) {
        context.startActivityForResult(new Intent(context.getActivity(), MnemosyneActicity.class), 210);
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_mnemosyne;
    }

    /**
     * Loads the current word and creates the sound pool. Both must exist before setView draws the
     * first state.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initData() {
        instance = WordHelper.getInstance(mContext);
        wordsBean = instance.getCurrentWord();
        //实例化声音池
        initSP();
    }

    /**
     * Both branches give a pool of two streams on the music stream. The old constructor's last
     * argument is the sample-rate conversion quality.
     */
    private void initSP() {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            //builder升级版
            SoundPool.Builder builder1 = new SoundPool.Builder();
            builder1.setMaxStreams(2);
            AudioAttributes.Builder attrBuilder =  new AudioAttributes.Builder();
            attrBuilder.setLegacyStreamType(AudioManager.STREAM_MUSIC);
            builder1.setAudioAttributes(attrBuilder.build());
            mSp = builder1.build();
        }else {
            mSp = new SoundPool(2, AudioManager.STREAM_MUSIC, 5);
        }
    }

    /**
     * Each delegate is registered once, and the adapter picks a delegate for each row through its
     * isForViewType. The first showWord happens here with state still STATE_INIT, so defInts is
     * not yet needed.
     */
    @Override
    protected void setView() {
        mRvMemory.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new MultiItemTypeAdapter<Integer>(this, ints);
        mAdapter.addItemViewDelegate(new PicDelagate());
        mAdapter.addItemViewDelegate(new ChExplainDelagate());
        mAdapter.addItemViewDelegate(new EnExplainDelagate());
        mAdapter.addItemViewDelegate(new ExampleDelagate());
        mAdapter.addItemViewDelegate(new AnalyzeDelagate());
        mAdapter.addItemViewDelegate(new NoteDelagate());
        mRvMemory.setAdapter(mAdapter);

        showWord();
        setProgress();
    }

    /**
     * Each of the four counters is written as text and also used as a layout weight with zero
     * width, so the LinearLayout parent shares its space in proportion to the counts. For example,
     * counts 2, 3, 0 and 5 get 20%, 30%, 0% and 50%.
     */
    private void setProgress() {
        mTvOne.setText(""+instance.getKnowCount());
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, instance.getKnowCount());
        mTvOne.setLayoutParams(lp1);

        mTvTwo.setText(""+instance.getOneKnowCount());
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, instance.getOneKnowCount());
        mTvTwo.setLayoutParams(lp2);

        mTvThree.setText(""+instance.getKnowAppearCount());
        LinearLayout.LayoutParams lp3= new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, instance.getKnowAppearCount());
        mTvThree.setLayoutParams(lp3);

        mTvFour.setText(""+instance.getNotKnowCount());
        LinearLayout.LayoutParams lp4= new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, instance.getNotKnowCount());
        mTvFour.setLayoutParams(lp4);

    }

    /**
     * Every state sets the visibility of the bottom rating row, the next button and the top hint,
     * because the previous state may have changed any of them. Every state ends by playing the
     * word's audio.
     */
    private void showWord() {
        AppLog.e("当前单词为:"+wordsBean.toString());
        switch (state){
            case STATE_ALL:
                //所有显示
                ints.clear();

                ints.addAll(defInts);

                mAdapter.notifyDataSetChanged();
                mLlKnow.setVisibility(View.GONE);
                mBtnNext.setVisibility(View.VISIBLE);
                // Offers the undo link only for a word rated known, which matches the STATE_ALL
                // branch in hint(). In the 9-character hint, the span from 6 to 9 colours the
                // space together with 撤销.
                if(wordsBean.getWordState()==ConstantValue.WORD_KNOW){
                    mTvTopHint.setVisibility(View.VISIBLE);
                    String hint = "今天不再重复 撤销";
                    SpannableStringBuilder style=new SpannableStringBuilder(hint);
                    style.setSpan(new ForegroundColorSpan(0xff6699cc),hint.length()-3,hint.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mTvTopHint.setText(style);
                }else {
                    mTvTopHint.setVisibility(View.GONE);
                }

                readVoice();

                break;
            // Shows only the example row, and relabels the two rating buttons as recalled and
            // still-not-known for the second decision.
            case STATE_HINT:
                //提示显示
                ints.clear();

                ints.add(TYPE_EXAMPLE);
                mAdapter.notifyDataSetChanged();
                mLlKnow.setVisibility(View.VISIBLE);
                mBtnNext.setVisibility(View.GONE);
                mTvTopHint.setVisibility(View.GONE);
                mTvKnow.setText("想起来了");
                mTvIncognizant.setText("还是不会");

                readVoice();

                break;
            // Starts a word with an empty list and an expanded app bar. Title and phonetic text
            // are set only in this state, and the later states reuse them for the same word.
            case STATE_INIT:
                //初始显示

                ints.clear();
                mAdapter.notifyDataSetChanged();

                mAppBarLayout.setExpanded(true);
                mLlKnow.setVisibility(View.VISIBLE);
                mTvTopHint.setVisibility(View.VISIBLE);
                mBtnNext.setVisibility(View.GONE);

                mCtlTitle.setTitle(wordsBean.getWord());
                mTvPronounce.setText(wordsBean.getPh_en());

                mTvKnow.setText("认识");
                mTvIncognizant.setText("不认识");
                mTvTopHint.setText("太简单了，永不再现");

                readVoice();
                break;
        }
    }

    /**
     * A non-null word restarts at STATE_INIT and refreshes the counters. A null word ends the
     * screen, and opens the card screen first only when WordHelper reports the day complete.
     */
    private void next() {
        wordsBean = instance.nextWord(wordsBean);
        if(null!=wordsBean){
            state=STATE_INIT;
            showWord();
            setProgress();
        }else {
            //切换下一个界面
            if(instance.isComplete()){
                UiUtils.showToast(this,"今日内容已学习完毕");
                String card = instance.getCard();
                CardActicity.launch(this,card);

            }
            finish();

        }

    }

    public class PicDelagate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_word_pic;
        }

        @Override
        public boolean isForViewType(Integer o, int position) {
            return TYPE_PIC == o;
        }

        /**
         * Binds nothing, so the row shows its layout as inflated.
         */
        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {
        }
    }

    public class ChExplainDelagate implements ItemViewDelegate<Integer> {
        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_word_ch_explain;
        }

        @Override
        public boolean isForViewType(Integer o, int position) {
            return TYPE_CH_EXPLAIN == o;
        }

        /**
         * The empty-text branch clears whatever text a recycled holder kept from an earlier bind.
         * Example: stored text n.苹果\nv.吃, with a literal backslash-n, becomes "n .  苹果", a
         * newline, then "v .  吃".
         */
        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {
            //单词的汉语意思
            String meaning = wordsBean.getMeaning();
            if(!TextUtils.isEmpty(meaning)){
                //有汉语意义时显示汉语意义
                //放回文档数据需要加上换行符
                String mMeaning =wordsBean.getMeaning().replace("\\n","\n").replace("."," .  ");
                holder.setText(R.id.tv_item_meaning,mMeaning);
            }else {
                holder.setText(R.id.tv_item_meaning,"");
            }
        }
    }

    public class EnExplainDelagate implements ItemViewDelegate<Integer> {


        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_word_en_explain;
        }

        @Override
        public boolean isForViewType(Integer o, int position) {
            return TYPE_EN_EXPLAIN == o;
        }

        /**
         * Shows only the first meaning of the first English entry. Visibility is set on both paths
         * because holders are reused between binds. The more link passes the whole word to
         * ExplainMoreActicity.
         */
        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {
                List<WordModel.DataBean.WordsBean.EnMeaningBean> en_meaning = wordsBean.getEn_meaning();
                if(en_meaning.size()>0){
                     WordModel.DataBean.WordsBean.EnMeaningBean enMeaningBean = en_meaning.get(0);

                        List<WordModel.DataBean.WordsBean.EnMeaningBean.WordMeaningsBean> wordMeanings = enMeaningBean.getWordMeanings();
                        if(wordMeanings.size()>0){
                            holder.getConvertView().setVisibility(View.VISIBLE);
                            holder.setText(R.id.tv_word_explain,wordMeanings.get(0).getWordMeaning());

                            holder.setOnClickListener(R.id.tv_word_explain_more, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ExplainMoreActicity.launch(MnemosyneActicity.this,wordsBean);
                                }
                            });
                        }else {
                            holder.getConvertView().setVisibility(View.GONE);
                        }

                }else {
                    holder.getConvertView().setVisibility(View.GONE);
                }

        }
    }

    public class ExampleDelagate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_word_en_example;
        }

        @Override
        public boolean isForViewType(Integer o, int position) {
            return TYPE_EXAMPLE == o;
        }

        /**
         * The container is emptied first, because a recycled holder would otherwise keep the
         * previous bind's sentences. Three collins entries produce the views sentence, line,
         * sentence, line, sentence.
         */
        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {

            LinearLayout llExample = holder.getView(R.id.ll_item_example);
            llExample.removeAllViews();
            List<WordModel.DataBean.WordsBean.CollinsBean> collins = wordsBean.getCollins();
                if(collins.size()<=0){
                    holder.getConvertView().setVisibility(View.GONE);
                }else {
                    holder.getConvertView().setVisibility(View.VISIBLE);
                    for (int i = 0; i < collins.size(); i++) {
                        View exampleView = View.inflate(MnemosyneActicity.this, R.layout.item_example, null);
                        View line = View.inflate(MnemosyneActicity.this, R.layout.line, null);

                        TextView tvExample = exampleView.findViewById(R.id.tv_item_example);
                        tvExample.setTag(1);

                        // Appends a three-character " 汉意" label, and the span colours exactly
                        // those last three characters.
                        String hint = collins.get(i).getEx()+" 汉意";
                        SpannableStringBuilder style=new SpannableStringBuilder(hint);
                        style.setSpan(new ForegroundColorSpan(0xff6699cc),hint.length()-3,hint.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvExample.setText(style);
                        // This string tag replaces the earlier tag of 1. It is what a tap later
                        // puts in the view: the sentence, a newline, then its translation.
                        tvExample.setTag(collins.get(i).getEx()+"\n"+collins.get(i).getTran());
                        llExample.addView(exampleView);
                        //最后一个不需要加
                        if(i!=collins.size()-1){
                            llExample.addView(line);
                        }
            //例句显示切换显示汉义
                        tvExample.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // This listener is attached only to the example TextViews, whose
                                // tag was set to a String above. A tap replaces the text once, and
                                // nothing switches it back.
                                TextView v1=(TextView)v;
                                String s = (String) v1.getTag();
                                v1.setText(s);
                            }
                        });
                    }
                }

        }
    }

    public class AnalyzeDelagate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_word_analyze;
        }

        @Override
        public boolean isForViewType(Integer o, int position) {
            return TYPE_ANALYZE == o;
        }

        /**
         * Binds nothing; the row shows its layout as inflated.
         */
        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {

        }
    }

    public class NoteDelagate implements ItemViewDelegate<Integer> {

        @Override
        public int getItemViewLayoutId() {
            return R.layout.item_word_note;
        }

        @Override
        public boolean isForViewType(Integer o, int position) {
            return TYPE_NOTE == o;
        }

        /**
         * Binds nothing; the row shows its layout as inflated.
         */
        @Override
        public void convert(ViewHolder holder, Integer integer, int position) {

        }
    }

    @Override
    protected void setListener() {

    }


    /**
     * load returns a sample id right away, but the sample is ready only in the callback, so
     * playback waits for onLoadComplete. Each call installs a new listener that plays the id of
     * its own load: full volume on both channels, priority 0, no loop, rate 1. An exception is
     * only logged, so a missing audio file never stops the word from being shown.
     */
    private void readVoice() {
        String wordPath = FileUtil.getWordPath(wordsBean.getWord());
        //利用soundpool播放本地文件
        try {
            final HashMap<Integer, Integer> mMap = new HashMap<>();
            mMap.put(1, mSp.load(wordPath, 1));
            mSp.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
                @Override
                public void onLoadComplete(SoundPool sp, int sampleId, int status) {
                    //加载完毕
                    sp.play(mMap.get(1), 1, 1, 0, 0, 1);// 播放

                }
            });
        } catch (Exception e) {
            AppLog.e("本地读音有误:" + e.getMessage());
        }
    }


    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.iv_voice)
    public void voice() {
        readVoice();
    }

    /**
     * Has an effect only in STATE_INIT and STATE_HINT. In STATE_ALL the rating row is hidden.
     */
    @OnClick(R.id.tv_incognizant)
    public void incognizant() {
        if(state == STATE_INIT){
            //状态初始化时点击表示为不认识
            if(wordsBean.getWordState()!= ConstantValue.WORD_NOT_KNOW){
                // From WORD_ONE the word moves to the WORD_NOT_KNOW counter. The other counter is
                // decremented so each word sits in exactly one count.
                if(wordsBean.getWordState()==ConstantValue.WORD_ONE){
                    instance.addNotWord();
                    instance.subOneWord();
                    wordsBean.setWordState(ConstantValue.WORD_NOT_KNOW);
                }else {
                    instance.addNotWord();
                    wordsBean.setWordState(ConstantValue.WORD_NOT_KNOW);
                }
            }
            // The counters are updated before the state change, so the hint screen shows after the
            // word is already counted as not known. In STATE_HINT, 还是不会 leaves the counters
            // unchanged.
            state = STATE_HINT;
            showWord();
        }else if(state == STATE_HINT){
            //状态为提示时候表示为还不会
            state = STATE_ALL;
            showWord();
        }
    }

    @OnClick(R.id.tv_top_hint)
    public void hint() {

        switch (state){
            case STATE_INIT:
                //进入无痕迹界面
                new MaterialDialog.Builder(this)
                        .content("确定已彻底掌握该单词，不需要再复习了")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                //不认识状态的话,不认识-1，认识+1
                                if(wordsBean.getWordState()==ConstantValue.WORD_NOT_KNOW){
                                    instance.addKonwWord();
                                    instance.subNotKonwWord();
                                }else if(wordsBean.getWordState()==ConstantValue.WORD_ONE){
                                    instance.addKonwWord();
                                    instance.subOneWord();
                                }else {
                                    instance.addKonwWord();
                                }
                                wordsBean.setWordState(ConstantValue.WORD_KNOW);
                                wordsBean.setForeverAbsence(true);
                                next();
                            }
                        }).show();

                break;
            // In STATE_ALL this undoes a "known" result. It is reachable through the 撤销 hint,
            // which is only shown when the word is in state WORD_KNOW.
            case STATE_ALL:
                // Reverses the known counter and adds the word to the not-known counter.
                instance.subKonwWord();
                instance.addNotWord();
                //撤销认识,变为不认识状态
                wordsBean.setWordState(ConstantValue.WORD_NOT_KNOW);
                state = STATE_INIT;
                next();
                break;
        }
    }

    @OnClick(R.id.btn_next)
    public void clickNext() {
        if (state != STATE_INIT) {
            state = STATE_INIT;
            next();
        }
    }

    @OnClick(R.id.tv_know)
    public void know() {

        if(state == STATE_INIT){
            //状态初始化时点击表示为认识
            if(wordsBean.getWordState()==ConstantValue.WORD_NOT_KNOW){
                instance.addOneWord();
                instance.subNotKonwWord();
                wordsBean.setWordState(ConstantValue.WORD_ONE);
            }else if(wordsBean.getWordState()==ConstantValue.WORD_ONE){
                instance.addKonwWord();
                instance.subOneWord();
                wordsBean.setWordState(ConstantValue.WORD_KNOW);
            }else {
                instance.addKonwWord();
                wordsBean.setWordState(ConstantValue.WORD_KNOW);
            }
            wordsBean.setKnowCont(wordsBean.getKnowCont()+1);//认识次数+1
            state = STATE_ALL;
            showWord();
        } else if (state == STATE_HINT) {
            //状态为不认识时候点击表示为想起来了
            state = STATE_ALL;
            showWord();

        }
    }

}
