/*
 * Shows and edits the user's study settings: daily word count, pronunciation label and memory
 * pattern. initData calls getData, which loads the user's info, keeps it in data and fills the
 * three labels. data then decides whether a newly picked count is sent to the server and whether
 * the pattern screen can open. Count changes go out through setWordCount, while voice changes only
 * relabel. A result with request code 203 reloads everything through getData.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.constant.ConstantValue;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiDailyWords;
import com.mivelor.glowworm.http.api.ApiUserInfo;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.http.response.UserModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.UiUtils;

public class StudySetActicity extends BaseActivity {

    @BindView(R.id.tv_day_count)
    TextView tvDayCount;
    @BindView(R.id.tv_word_voice)
    TextView tvWordVoice;
    @BindView(R.id.tv_set_pattern)
    TextView tvSetPattern;

    /**
     * Last user info from getData; null until the first successful load. dayCount and pattern read
     * it, and saving a new count does not update it.
     */
    private UserModel.DataBean data;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, StudySetActicity.class));
    }

    /**
     * Indexed by the dialog's which, so it must list the same values in the same order as
     * R.array.wordCount; index 1 is "100".
     */
    private String[] counts = new String[]{
            "50", "100", "150", "200", "250", "300", "500", "700"
    };

    /**
     * Indexed by which from R.array.pronounce, in the same order.
     */
    private String[] voices = new String[]{
            "美音", "英音"
    };

    @Override
    protected int initLayout() {
        // Registers this activity with the shared exitApp object, whose exit() SystemSetActicity
        // calls on logout; the layout id goes back to BaseActivity.
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_study_set;
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {

        // Loads the info for the saved user id. Runs at start and again after a 203 result, each
        // time refilling all three labels from the response.
        ApiUserInfo.getInstance().userInfo(AccountPref.getUserId(mContext),
                new ApiCallback<UserModel>() {
                    @Override
                    public void onSuccess(UserModel response) {
                        data = response.getData();
                        tvDayCount.setText(data.getDailyWords());
                        tvWordVoice.setText(data.getVoice());
                        setPattern(data.getMemoryModel());

                    }

                    @Override
                    public void onError(String code, String err_msg) {
                        // Server errors show the server's own message; transport failures show a
                        // fixed network-error toast.
                        UiUtils.showToast(err_msg);
                    }

                    @Override
                    public void onFailure() {
                        UiUtils.showToast("网络连接错误");
                    }
                });
    }

    @Override
    protected void setView() {

    }

    /**
     * Maps codes "1" to "4" to names from ConstantValue; any other code, or null, leaves the label
     * as it was.
     */
    private void setPattern(String memoryModel) {
        if("1".equals(memoryModel)){
            tvSetPattern.setText(ConstantValue.NAME_TONGUE);
        }else if("2".equals(memoryModel)){
            tvSetPattern.setText(ConstantValue.NAME_KNOW);
        }else if("3".equals(memoryModel)){
            tvSetPattern.setText(ConstantValue.NAME_PEDANT);
        }else if("4".equals(memoryModel)){
            tvSetPattern.setText(ConstantValue.NAME_CUSTOM);
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.rl_set_day_count)
    public void dayCount() {
        new MaterialDialog.Builder(this)
                .title("请选择")
                .items(R.array.wordCount)
                .itemsCallbackSingleChoice(1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Sends only when the choice differs from the loaded count, or when
                        // nothing has loaded yet; e.g. with "100" loaded, picking index 1 sends
                        // nothing. The label is set before the request, so it shows the new value
                        // even if saving fails.
                        if (data == null || !data.getDailyWords().equals(counts[which])) {
                            tvDayCount.setText(counts[which]);
                            setWordCount(which);
                        }
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    private void setWordCount(int which) {
        // Sends the chosen count string with the user id; the outcome reaches the user only as a
        // toast.
        ApiDailyWords.getInstance().setCount(AccountPref.getUserId(this),counts[which], new
                ApiCallback<BaseRequestModel>() {
                    @Override
                    public void onSuccess(BaseRequestModel response) {
                        UiUtils.showToast("设置成功,下次生效");
                    }

                    @Override
                    public void onError(String code, String err_msg) {

                        UiUtils.showToast(err_msg);
                    }

                    @Override
                    public void onFailure() {
                        UiUtils.showToast("网络连接错误,设置未保存");
                    }
                });
    }

    @OnClick(R.id.rl_set_voice)
    public void voice() {
        new MaterialDialog.Builder(this)
                .items(R.array.pronounce)
                .itemsCallbackSingleChoice(0, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                        // Only the label changes; no request is made here.
                        tvWordVoice.setText(voices[which]);
                        return true;
                    }
                })
                .positiveText("确定")
                .negativeText("取消")
                .show();
    }

    @OnClick(R.id.rl_set_pattern)
    public void pattern() {
        // Does nothing until getData has filled data, since the pattern screen is handed the
        // current memory model and sort.
        if(data!=null) {
            PatternSetActicity.launch(mContext,data.getMemoryModel(),data.getMemorySort());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with request code 203 reloads user info and labels; resultCode and the intent
        // are not checked, and other codes are ignored.
        if(requestCode == 203){
            getData();
        }
    }
}
