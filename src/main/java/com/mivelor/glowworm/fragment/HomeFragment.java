/*
 * Builds the home screen that shows the user's study summary and prepares the day's word task.
 * initData asks the server for home data, and its callback fills the header and stores the current
 * book id under SelectBookID. It then either reports that there is no book, or reads the locally
 * saved word set, which is reused when it carries today's date, offered for resumption when it is
 * unfinished, or else replaced by a fresh server fetch. A fetched set is written to a per-user
 * file and handed to the shared WordHelper, and then each word's audio is downloaded through a
 * thread pool while a shared counter drives the progress text. The int field state records which
 * stage the screen is in, and updateWordUI renders whichever stage is current.
 */
package com.mivelor.glowworm.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.Glide;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.memory.CardActicity;
import com.mivelor.glowworm.activity.memory.MnemosyneActicity;
import com.mivelor.glowworm.base.BaseFragment;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.CocaApiRequest;
import com.mivelor.glowworm.http.api.ApiDownload;
import com.mivelor.glowworm.http.api.ApiGetWordes;
import com.mivelor.glowworm.http.api.ApiHomeData;
import com.mivelor.glowworm.http.response.HomeModel;
import com.mivelor.glowworm.http.response.WordModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.AppLog;
import com.mivelor.glowworm.utils.CamerUtils;
import com.mivelor.glowworm.utils.FileUtil;
import com.mivelor.glowworm.utils.ImageLoader;
import com.mivelor.glowworm.utils.InputUtil;
import com.mivelor.glowworm.utils.MyPoolThreadManager;
import com.mivelor.glowworm.utils.OutputUtil;
import com.mivelor.glowworm.utils.UiUtils;
import com.mivelor.glowworm.word.WordHelper;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.zhanghai.android.materialprogressbar.IndeterminateHorizontalProgressDrawable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 首页fragment
 */

public class HomeFragment extends BaseFragment {

    @BindView(R.id.iv_home_pic)
    ImageView ivHomePic;
    @BindView(R.id.tv_home_name)
    TextView tvHomeName;
    @BindView(R.id.tv_home_age)
    TextView tvHomeAge;
    @BindView(R.id.tv_home_count)
    TextView tvHomeCount;
    @BindView(R.id.tv_home_def)
    TextView tvHomeDef;
    @BindView(R.id.tv_home_day)
    TextView tvHomeDay;
    @BindView(R.id.tv_home_statistics)
    TextView tvHomeStatistics;
    @BindView(R.id.ll_home_word)
    LinearLayout llHomeWord;
    @BindView(R.id.pb_home)
    ProgressBar pbHome;//学习统计进度
    @BindView(R.id.tv_home_all_count)
    TextView tvHomeAllCount;
    @BindView(R.id.tv_home_new_count)
    TextView tvHomeNewCount;
    @BindView(R.id.tv_home_learn_count)
    TextView tvHomeLearnCount;
    @BindView(R.id.home_progress)
    ProgressBar mProgress;//加载进度条
    @BindView(R.id.rl_home_def)
    RelativeLayout mRlHomeDef;//加载数据时布局
    @BindView(R.id.tv_day_en)
    TextView mTvDayEn;
    @BindView(R.id.tv_day_ch)
    TextView mTvDayCh;
    @BindView(R.id.tv_day_name)
    TextView mTvDayName;

    @BindView(R.id.iv_start)
    ImageView mIvStart;


    private WordHelper instance;//单词帮助类
    /**
     * Stage of the word task. Paths that change the stage set it and then call updateWordUI, which
     * reads it to pick what to show, and word() reads it to decide what a tap does.
     */
    private int state = INIT;
    private static final int INIT = 1;//初始化
    private static final int FIRST = 2;//无单词本
    private static final int GET_WORDS = 3;//获取单词数据中
    private static final int DOWN = 4;//获取单词已完成
    private static final int ERROR = 5;//网络错误
    private static final int SUCCESS = 6;//加载完成

    /**
     * Today's word set once it has been saved, resumed or read back for today; start() refuses to
     * begin study while it is null.
     */
    WordModel.DataBean mBean;
    /**
     * Request code sent with the storage permission request in verifyStoragePermissions.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    @Override
    protected int initLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void setView() {
        // Emptying Glide's memory cache first means the avatar below is decoded anew instead of
        // coming from a bitmap cached for the same path.
        Glide.get(mContext).clearMemory();
        CamerUtils camerUtils = new CamerUtils();
        String headPic = camerUtils.getHeadPic(mContext, AccountPref.getUserId(mContext));
        ImageLoader.loadWithCircle(mContext, headPic, ivHomePic);
        verifyStoragePermissions(mContext);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The helper must be set before getUserInfo runs, because its callbacks lead to
        // readFormLoacl and writeIntoLocal, which call instance.init.
        instance = WordHelper.getInstance(mContext);
        getUserInfo();
    }

    /**
     * 检查权限
     */
    public static void verifyStoragePermissions(Activity activity) {

        int permission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);

        // Only the write permission is checked, but the request asks for read and write together;
        // the system prompt answers asynchronously, so this method returns before the user
        // chooses.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, PERMISSIONS_STORAGE, REQUEST_EXTERNAL_STORAGE);
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only in FIRST (no word book) state. If a book was chosen elsewhere, SelectBookID is now
        // neither empty nor "0" and today's words are fetched.
        if (state == FIRST) {
            String selectBookId = AccountPref.getString(mContext, "SelectBookID", "");
            if (!TextUtils.isEmpty(selectBookId) && !"0".equals(selectBookId)) {
                getWords();
            }
        }

    }

    /**
     * Fills the header from the home response. An empty name falls back to 用户 plus the user id, so
     * id 42 gives 用户42，, and a word age of exactly "0.0" shows as 0岁， while "3.5" shows as 3.5岁，.
     * The book percent goes unchanged to both the statistics text and pbHome.
     */
    private void UpdateUI(HomeModel.DataBean data) {
        tvHomeName.setText(TextUtils.isEmpty(data.getName()) ?
                "用户" + AccountPref.getUserId(mContext) + "，" :
                data.getName() + "，");
        tvHomeAge.setText("0.0".equals(data.getWordAge()) ?
                "0岁，" :
                data.getWordAge() + "岁，");
        tvHomeCount.setText(data.getMyWords() + "个单词");
        tvHomeDay.setText("" + data.getSignDays());
        tvHomeStatistics.setText("已学会" + data.getCurrentBookMyWords() + "，" + "掌握" + data.getCurrentBookPercent() + "%");
        pbHome.setProgress(data.getCurrentBookPercent());
        mTvDayCh.setText(data.getDailySentenceCN());
        mTvDayEn.setText(data.getDailySentenceEN());
    }

    @Override
    protected void setListener() {
        // One indeterminate drawable serves as both the progress drawable and the indeterminate
        // drawable, so the loading bar animates continuously instead of showing a fixed level.
        IndeterminateHorizontalProgressDrawable d = new IndeterminateHorizontalProgressDrawable(mContext);
        mProgress.setProgressDrawable(d);
        mProgress.setIndeterminateDrawable(d);
        mProgress.setIndeterminate(true);
    }

    @OnClick(R.id.rl_home_start)
    public void start() {
        // mBean is set before the audio downloads finish, so study can begin while they are still
        // running. A tap before any set is ready, or after a failed fetch, only shows a toast.
        if (mBean != null) {
            // For a completed set, CardActicity opens with the helper's card text unless isCard()
            // is already true; in that case a toast says the day's task is done. An unfinished set
            // launches MnemosyneActicity with this fragment.
            if (instance.isComplete()) {
                //任务完成
                if (!instance.isCard()) {
                    String card = instance.getCard();
                    CardActicity.launch(mContext, card);
                } else {
                    UiUtils.showToast(mContext, "今天任务已完成");
                }

            } else {
                MnemosyneActicity.launch(this);
            }
        }else{
            UiUtils.showToast(mContext,"单词初始化失败");
        }
    }

    @OnClick(R.id.cv_home_day)
    public void day() {

    }

    @OnClick(R.id.cv_home_word)
    public void word() {
        // Only FIRST and ERROR react to a tap: FIRST points the user to pick a book in word
        // selection, and ERROR restarts the word fetch through getWords. In the other stages the
        // tap does nothing.
        switch (state) {
            case FIRST:
                UiUtils.showToast(mContext, "请在选词中选择单词本");
                break;
            case ERROR:
                getWords();
                UiUtils.showToast(mContext, "重新加载数据");
                break;
        }
    }


    /**
     * Stamps the set with today's date before saving, so readFormLoacl recognises it as current on
     * a later start, and stores its memory sort in preferences. The set becomes mBean and reaches
     * the helper only after the file write succeeds; a failed write switches to ERROR and no audio
     * is fetched.
     */
    private void writeIntoLocal(WordModel.DataBean bean) {
        bean.setOutTime(getTime());
        AccountPref.putMemorySort(mContext, bean.getMemorySort());
        boolean isOk = new OutputUtil<WordModel.DataBean>().writeObjectIntoLocal(mContext, AccountPref.getUserId(mContext) + "words.out", bean);
        if (isOk) {
            AppLog.e("写入本地成功");
            mBean = bean;
            instance.init(mBean);
            downAllVoice();
        } else {
            state = ERROR;
            updateWordUI();
            AppLog.e("写入本地失败");
        }
    }

    /**
     * size is the word count of the current set, and downSize counts finished downloads whatever
     * their outcome; updateWordUI treats the set as ready when the two are equal.
     */
    private int size;//总数
    private int downSize = 0;

    private void downAllVoice() {
        if (mBean != null) {
            // size is set before any task is queued, so no download callback can compare downSize
            // against an old total.
            size = mBean.getWords().size();
            state = DOWN;
            for (final WordModel.DataBean.WordsBean wordsBean : mBean.getWords()) {
                // Each word gets its own pool task, which only queues the request; the result
                // arrives later through a Retrofit callback.
                MyPoolThreadManager.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        downVoice(wordsBean.getAm(), wordsBean.getWord());
                    }
                });
            }
        }
    }

    /**
     * Every outcome adds exactly one to downSize: no URL, a write that succeeds or fails, an empty
     * or unsuccessful response, or a network failure. So size == downSize is reached once every
     * word has been handled. Only the am URL is fetched, and wordNmae is passed with the body to
     * FileUtil.writeVoiceToDisk.
     */
    private void downVoice(String url, final String wordNmae) {
        if (TextUtils.isEmpty(url)) {
            Log.e("HomeFragment", "---url空");
            // Called on a pool thread: counted and shown on the main thread, as the callbacks are.
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    downSize++;
                    updateWordUI();
                }
            });
        } else {
            ApiDownload downloadService = CocaApiRequest.getInstance().create(ApiDownload.class);
            Call<ResponseBody> call = downloadService.downloadFileWithDynamicUrlSync(url);
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // A body with a contentLength of 0 or less is handled like a failed response.
                    // OkHttp reports -1 when the length is unknown, so a response without a
                    // declared length also takes the else branch.
                    if (response.isSuccessful() && response.body() != null&&response.body().contentLength()>0) {
                        boolean writtenToDisk = FileUtil.writeVoiceToDisk(response.body(), wordNmae);
                        if (writtenToDisk) {
                            Log.e("HomeFragment", "---成功:" + wordNmae);
                            downSize++;
                        } else {
                            Log.e("HomeFragment", "---失败down:" + wordNmae);
                            downSize++;
                        }
                        updateWordUI();
                    } else {
                        Log.e("HomeFragment", "---下载数据空:" + wordNmae+";原因:"+response.isSuccessful()+"---"+(response.body()==null));
                        // The unused body is closed here so its connection is released; the
                        // success branch hands the body to FileUtil instead.
                        if (response.body() != null) {
                            response.body().close();
                        }
                        downSize++;
                        updateWordUI();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    Log.e("HomeFragment", "---失败error:" + wordNmae);
                    downSize++;
                    updateWordUI();
                }
            });
        }
    }


    /**
     * Reads this user's saved set. A null result leads to a fresh fetch, and a set dated today is
     * reused without downloading audio again. An older set that is complete is replaced by a new
     * fetch, while an older unfinished set is offered back through showDialog.
     */
    private void readFormLoacl() {
        WordModel.DataBean bean = new InputUtil<WordModel.DataBean>().readObjectFromLocal(mContext, AccountPref.getUserId(mContext) + "words.out");
        if (bean == null) {
            AppLog.e("本地读取失败");
            getWords();
        } else {
            AppLog.e("本地读取成功");
            String outTime = bean.getOutTime();
            // Both strings are yyyy-MM-dd in the device's time zone, so equality means the set was
            // saved on the same calendar day; a set saved just before midnight fails this check
            // minutes later.
            if (getTime().equals(outTime)) {//当天的单词
                mBean = bean;
                state = SUCCESS;
                instance.init(mBean);
                updateWordUI();
            } else {
                if (bean.isComplete()) {//单词已完成
                    getWords();
                } else {
                    //上次单词未完成
                    showDialog(bean);
                }
            }
        }
    }

    /**
     * Renders the current stage. DOWN passes through: once every download is counted it switches
     * state to SUCCESS and calls itself once to draw the word panel, and otherwise it shows a
     * whole percentage. Only INIT and SUCCESS change which of the word panel and the placeholder
     * is visible.
     */
    private void updateWordUI() {
        switch (state) {
            case INIT:
                llHomeWord.setVisibility(View.GONE);
                mRlHomeDef.setVisibility(View.VISIBLE);
                mProgress.setVisibility(View.VISIBLE);
                tvHomeDef.setText("正在初始化\n请稍后...");
                break;
            case FIRST:
                tvHomeDef.setText("点击添加单词任务\n开启高效背单词之旅吧");
                mProgress.setVisibility(View.GONE);
                break;
            case GET_WORDS:
                mProgress.setVisibility(View.VISIBLE);
                tvHomeDef.setText("正在加载今日单词任务\n请稍后...");
                break;
            case DOWN:
                if (size == downSize) {
                    state = SUCCESS;
                    updateWordUI();
                } else {
                    // Multiplying before dividing keeps integer precision: with 10 of 40 done,
                    // 10*100/40 gives 25, whereas 10/40*100 would give 0.
                    int percent = downSize * 100 / size;
                    tvHomeDef.setText("正在加载今日单词任务\n已完成 " + percent + "%");
                }
                break;
            case ERROR:
                tvHomeDef.setText("数据错误,请点击重试");
                mProgress.setVisibility(View.GONE);
                break;
            case SUCCESS:
                llHomeWord.setVisibility(View.VISIBLE);
                mRlHomeDef.setVisibility(View.GONE);
                tvHomeAllCount.setText("" + mBean.getWords().size());
                tvHomeNewCount.setText(mBean.getDailyNewWords());
                tvHomeLearnCount.setText(""+mBean.getLearnSum());
                // The start image follows the helper's completion flag, so instance.init must
                // already have received mBean before this stage is drawn.
                if (instance.isComplete()){//单词已完成
                    mIvStart.setImageResource(R.drawable.home_over);
                }else {
                    mIvStart.setImageResource(R.drawable.home_start);
                }
                break;
        }
    }

    /**
     * Asks whether to resume an older unfinished set, and cancelable(false) forces a choice.
     * Confirming adopts the set, re-dates it to today and saves it without fetching audio again,
     * so readFormLoacl will reuse it for the rest of the day. Cancelling fetches a new set, which
     * replaces the file once it is written.
     */
    private void showDialog(final WordModel.DataBean bean) {
        new MaterialDialog.Builder(mContext)
                .content("您有未完成的任务，是否继续进行？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mBean = bean;
                        state = SUCCESS;
                        updateWordUI();
                        mBean.setOutTime(getTime());//更新下数据的日期
                        new OutputUtil<WordModel.DataBean>().writeObjectIntoLocal(mContext, AccountPref.getUserId(mContext) + "words.out", mBean);
                        instance.init(mBean);
                        dialog.dismiss();


                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        getWords();
                        dialog.dismiss();
                    }
                })
                .cancelable(false)
                .show();


    }

    /**
     * Loads the header data and decides the word flow. SelectBookID is stored before branching, so
     * onResume can later detect a book chosen elsewhere. An empty or "0" book id leaves the screen
     * in FIRST, and an error response shows the server message before switching to ERROR.
     */
    private void getUserInfo() {
        ApiHomeData.getInstance().getData(AccountPref.getUserId(mContext), new ApiCallback<HomeModel>() {
            @Override
            public void onSuccess(HomeModel response) {
                UpdateUI(response.getData());
                String currentBookId = response.getData().getCurrentBookId();
                AccountPref.putString(mContext, "SelectBookID", currentBookId);
                if (TextUtils.isEmpty(currentBookId)||"0".equals(currentBookId)) {
                    state = FIRST;
                    updateWordUI();
                } else {
                    //判断当天是否已下载单词，无则去服务器拉取
                    readFormLoacl();
                }
            }

            @Override
            public void onError(String code, String err_msg) {
                UiUtils.showToast(mContext, err_msg);
                state = ERROR;
                updateWordUI();
            }

            @Override
            public void onFailure() {
                state = ERROR;
                updateWordUI();
            }
        });
    }

    /**
     * Sets GET_WORDS and shows the loading text before the request is sent. Success continues in
     * writeIntoLocal, while an error or a failure only switches to ERROR, from which a tap on the
     * word card retries.
     */
    private void getWords() {
        state = GET_WORDS;
        updateWordUI();
        ApiGetWordes.getInstance().getWordes(AccountPref.getUserId(mContext), new ApiCallback<WordModel>() {
            @Override
            public void onSuccess(WordModel response) {
                writeIntoLocal(response.getData());
            }

            @Override
            public void onError(String code, String err_msg) {
                state = ERROR;
                updateWordUI();
            }

            @Override
            public void onFailure() {
                state = ERROR;
                updateWordUI();
            }
        });
    }


    /**
     * Builds the day key as yyyy-MM-dd in the default time zone. A fresh SimpleDateFormat is made
     * on each call, so no instance of that non-thread-safe class is shared.
     */
    private String getTime() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");//设置日期格式
        return df.format(date);
    }

    /**
     * Any returned activity result refreshes the learned count and may switch the start image to
     * finished. This method never switches the image back to start, and the request and result
     * codes are not examined.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        tvHomeLearnCount.setText(""+instance.getLearnSum());
        if (instance.isComplete()){//单词已完成
            mIvStart.setImageResource(R.drawable.home_over);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
