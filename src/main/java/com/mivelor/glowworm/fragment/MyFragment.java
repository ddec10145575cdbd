/*
 * Shows the user's settings screen: on creation it requests the user's info from the server, then
 * puts the day count and score into two labels. Click handlers bound to layout rows open other
 * screens or the feedback page, or copy a fixed string to the clipboard. The cached user data is
 * shared between the network callback and sign(), which passes the day count on only once it has
 * arrived.
 */
package com.mivelor.glowworm.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.my.DataSetActicity;
import com.mivelor.glowworm.activity.my.HelpWordActicity;
import com.mivelor.glowworm.activity.my.IntegralSetActicity;
import com.mivelor.glowworm.activity.my.PunchCardActicity;
import com.mivelor.glowworm.activity.my.StudySetActicity;
import com.mivelor.glowworm.activity.my.SystemSetActicity;
import com.mivelor.glowworm.base.BaseFragment;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiUserInfo;
import com.mivelor.glowworm.http.response.UserModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.UiUtils;

public class MyFragment extends BaseFragment {

    @BindView(R.id.tv_set_integral)
    TextView tvSetIntegral;
    @BindView(R.id.tv_set_sign)
    TextView tvSetSign;

    /**
     * Null until getUserInfo's success callback runs; sign() checks it before reading the day
     * count.
     */
    private UserModel.DataBean data;

    @Override
    protected int initLayout() {
        return R.layout.fragment_my;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This request is the only thing that fills the two labels on this screen.
        getUserInfo();
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.rl_set_data)
    public void data() {
        DataSetActicity.launch(mContext);
    }

    @OnClick(R.id.rl_set_integral)
    public void integral() {
        IntegralSetActicity.launch(mContext);
    }

    /**
     * If the info request has not succeeded yet, the day count falls back to the string 0; the
     * second argument is 0 in both branches.
     */
    @OnClick(R.id.rl_set_sign)
    public void sign() {
        if (data != null) {
            PunchCardActicity.launch(mContext, data.getDays(), "0");
        } else {
            PunchCardActicity.launch(mContext, "0", "0");
        }
    }

    @OnClick(R.id.rl_set_study)
    public void study() {
        StudySetActicity.launch(mContext);
    }

    @OnClick(R.id.rl_set_setting)
    public void setting() {
        SystemSetActicity.launch(mContext);
    }

    @OnClick(R.id.rl_set_night)
    public void night() {
    }

    @OnClick(R.id.rl_set_suggest)
    public void suggest() {
        FeedbackAPI.openFeedbackActivity();
    }

    @OnClick(R.id.rl_set_qq)
    public void qq() {
        // Uses the android.text clipboard API, whose setText replaces the current clipboard
        // content with this fixed string.
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText("100000001");
        UiUtils.showToast(mContext, "已复制到剪切板");
    }

    @OnClick(R.id.iv_title_help)
    public void help() {
        HelpWordActicity.launch(mContext);
    }

    /**
     * Sends the id stored in AccountPref. onError and onFailure do nothing, so on any failure data
     * stays as it was and the labels keep their previous text.
     */
    private void getUserInfo() {
        ApiUserInfo.getInstance().userInfo(AccountPref.getUserId(mContext), new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel response) {
                data = response.getData();
                // Days are shown between a fixed prefix and suffix, so a days value of 12 becomes
                // 第12天.
                tvSetSign.setText("第" + data.getDays() + "天");
                tvSetIntegral.setText(data.getScore());
            }

            @Override
            public void onError(String err_code, String err_msg) {

            }

            @Override
            public void onFailure() {

            }
        });
    }

}
