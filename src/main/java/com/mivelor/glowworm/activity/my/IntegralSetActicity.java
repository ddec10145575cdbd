/*
 * Fetches the current user's profile when the screen is set up and shows only its score field.
 * Nothing is cached: each new instance of this screen makes a new userInfo request. Errors and
 * network failures show a toast and leave tv_integral with its layout text. The title back view
 * simply finishes the activity.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiUserInfo;
import com.mivelor.glowworm.http.response.UserModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.UiUtils;

/**
 * Shows the user's points (score) from the profile.
 */
public class IntegralSetActicity extends BaseActivity {

    private TextView tvIntegral;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, IntegralSetActicity.class));
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_integral_set;
    }

    @Override
    protected void setView() {
        // tvIntegral must be found before the request starts, because the callback writes to it.
        tvIntegral = findViewById(R.id.tv_integral);
        ApiUserInfo.getInstance().userInfo(AccountPref.getUserId(this), new ApiCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel response) {
                // The score is shown exactly as returned, with no formatting; a missing data
                // object would fail here.
                tvIntegral.setText(response.getData().getScore());
            }

            @Override
            public void onError(String code, String err_msg) {
                UiUtils.showToast(mContext, err_msg);
            }

            @Override
            public void onFailure() {
                // A network failure shows a toast and leaves the score text unchanged.
                UiUtils.showToast(mContext, "请检查网络连接");
            }
        });
    }

    @Override
    protected void setListener() {
        findViewById(R.id.iv_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
