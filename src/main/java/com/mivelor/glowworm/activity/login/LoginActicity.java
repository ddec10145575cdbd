/*
 * Login screen. login checks the phone and password, sends the MD5 digest through ApiLogin, and on
 * success stores the user id and phone in AccountPref, then opens MainActivity and finishes. The
 * forgot-password and register links open AlterPwdActivity and RegistActicity for result.
 * onActivityResult skips straight to MainActivity when either of them reports its SUCCESS code.
 * Leaving the app with Back needs two presses within two seconds, tracked in currentTime.
 */
package com.mivelor.glowworm.activity.login;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiLogin;
import com.mivelor.glowworm.http.response.LoginModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.MD5Encoder;
import com.mivelor.glowworm.utils.StringUtil;
import com.mivelor.glowworm.utils.UiUtils;

public class LoginActicity extends BaseActivity {

    /**
     * Time of the last back press in milliseconds; starting at 0 makes the first press always show
     * the hint, because the current time minus 0 is far above 2000.
     */
    private long currentTime = 0;
    /**
     * Different request codes let onActivityResult tell which child screen has returned.
     */
    public static final int REQUEST_ALTER = 0x1D3;
    public static final int REQUEST_REGIST = 0x254;

    @BindView(R.id.et_login_phone)
    EditText etLoginPhone;

    @BindView(R.id.et_login_pwd)
    EditText etLoginPwd;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActicity.class));
    }

    @Override
    protected int initLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setListener() {
    }

    @OnClick(R.id.tv_forgot_pwd)
    public void forgotPwd() {
        AlterPwdActivity.launch(this, REQUEST_ALTER);
    }

    @OnClick(R.id.tv_regist)
    public void regist() {
        RegistActicity.launch(this, REQUEST_REGIST);
    }

    @OnClick(R.id.btn_login)
    public void login() {
        final String phone = etLoginPhone.getText().toString().trim();
        String pwd = etLoginPwd.getText().toString().trim();
        if (StringUtil.isPhonePwd(this, phone, pwd)) {
            try {
                // Sends the MD5 digest of the trimmed password, matching the encoding
                // AlterPwdActivity uses when it sets the password.
                pwd = MD5Encoder.encode(pwd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiLogin.getInstance().login(phone, pwd, new ApiCallback<LoginModel>() {
                @Override
                public void onSuccess(LoginModel response) {
                    // The stored user id and phone are what AlterPwdActivity also writes on
                    // success, so both routes leave the same account state.
                    AccountPref.putUserId(LoginActicity.this, response.getData().getUserId());
                    AccountPref.putUserPhone(LoginActicity.this, phone);
                    MainActivity.launch(LoginActicity.this);
                    finish();
                }

                @Override
                public void onError(String code, String err_msg) {
                   UiUtils.showToast(LoginActicity.this, err_msg);
                }

                @Override
                public void onFailure() {
                    UiUtils.showToast(LoginActicity.this, "网络连接错误");
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores the time and shows the hint; a press at 11500 ms
        // gives 1500 < 2000 and finishes; a press at 12500 ms instead gives 2500 and restarts the
        // window.
        if ((System.currentTimeMillis() - currentTime) < 2000) {
            finish();
        } else {
            currentTime = System.currentTimeMillis();
            UiUtils.showToast("再按一次返回键退出应用程序");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and non-success results are ignored, which leaves the user on the
        // login screen.
        switch (requestCode) {
            case REQUEST_ALTER:
                if (AlterPwdActivity.SUCCESS == resultCode) {
                    MainActivity.launch(this);
                    finish();
                }
                break;
            case REQUEST_REGIST:
                if(RegistActicity.SUCCESS == resultCode) {
                    MainActivity.launch(this);
                    finish();
                }
                break;
        }
    }
}
