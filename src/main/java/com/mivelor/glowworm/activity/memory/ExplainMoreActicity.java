/*
 * Lists every English meaning group of a word passed in through launch. The WordsBean arrives as
 * an extra, is read in initData, and setView builds a RecyclerView adapter over its getEn_meaning
 * list. Each row shows one word type and that type's meanings, numbered from 1. Nothing is shown
 * when no bean was passed.
 */
package com.mivelor.glowworm.activity.memory;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.adapter.recyclerview.CommonAdapter;
import com.mivelor.glowworm.adapter.recyclerview.base.ViewHolder;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.response.WordModel;

import java.util.List;

public class ExplainMoreActicity extends BaseActivity {

    @BindView(R.id.rv_explan)
    RecyclerView mRvExplan;
    private WordModel.DataBean.WordsBean mBean;

    public static void launch(Context context,WordModel.DataBean.WordsBean bean) {
        Intent intent = new Intent(context, ExplainMoreActicity.class);
        // Read back with getSerializableExtra in initData and cast to WordsBean.
        intent.putExtra("bean",bean);
        context.startActivity(intent);
    }


    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_explain_more;
    }

    @Override
    protected void initData() {
        mBean = (WordModel.DataBean.WordsBean) getIntent().getSerializableExtra("bean");
    }

    @Override
    protected void setView() {
        // Without a bean the list gets no layout manager or adapter and stays empty.
        if (mBean !=null){
            mRvExplan.setLayoutManager(new LinearLayoutManager(this));
            CommonAdapter mAdapter = new CommonAdapter(this, R.layout.item_explain_more, mBean.getEn_meaning()) {

                @Override
                protected void convert(ViewHolder holder, Object o, int position) {
                    // The adapter is raw, so each item arrives as Object and is cast to
                    // EnMeaningBean.
                    WordModel.DataBean.WordsBean.EnMeaningBean bean = (WordModel.DataBean.WordsBean.EnMeaningBean) o;
                    holder.setText(R.id.tv_explain_title,bean.getWordType());
                    // With no meanings explain stays empty, and the length check below leaves it
                    // as it is.
                    String explain = "";
                    List<WordModel.DataBean.WordsBean.EnMeaningBean.WordMeaningsBean> wordMeanings = bean.getWordMeanings();
                    for (int i = 0;i<wordMeanings.size();i++){
                        WordModel.DataBean.WordsBean.EnMeaningBean.WordMeaningsBean wordMeaningsBean = wordMeanings.get(i);
                        // Each meaning is numbered in brackets and followed by two newlines:
                        // meanings "a" and "b" give "【1】a\n\n【2】b\n\n", and cutting the last two
                        // characters leaves "【1】a\n\n【2】b".
                        explain+="【"+(i+1)+"】"+wordMeaningsBean.getWordMeaning()+"\n\n";
                    }
                    // drop the trailing blank line
                    holder.setText(R.id.tv_explain_desc,explain.length()>=2?explain.substring(0,explain.length()-2):explain);
                }
            };
            mRvExplan.setAdapter(mAdapter);
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.iv_title_back)
    public void back () {
        finish();
    }

}
