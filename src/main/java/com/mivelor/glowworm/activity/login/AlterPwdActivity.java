/*
 * Lets a user reset their password with a phone verification code. sendCode checks the phone
 * number, starts RegisterCodeTimerService, hands it mHandler, disables the send button and asks
 * ApiSendCode for a code. alter checks the phone and password, requires a non-empty code, hashes
 * the password with MD5Encoder and submits everything through ApiAlterPwd. On success it stores
 * the returned user id and the phone in AccountPref and returns SUCCESS to the caller. mIntent is
 * the shared state: sendCode sets it, and the handler, the request error callbacks and onDestroy
 * use it to stop the timer service.
 */
package com.mivelor.glowworm.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiAlterPwd;
import com.mivelor.glowworm.http.api.ApiSendCode;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.http.response.RegisterModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.service.RegisterCodeTimerService;
import com.mivelor.glowworm.utils.MD5Encoder;
import com.mivelor.glowworm.utils.StringUtil;
import com.mivelor.glowworm.utils.UiUtils;

public class AlterPwdActivity extends BaseActivity {

    /**
     * Result code set after a successful reset; LoginActicity compares it in onActivityResult to
     * go straight to MainActivity.
     */
    public static final int SUCCESS = 0x2B1;
    /**
     * Intent of the most recently started timer service; null until the first sendCode, which is
     * why every stopService call checks it first.
     */
    private Intent mIntent;

    @BindView(R.id.et_alter_phone)
    EditText etAlterPhone;

    @BindView(R.id.et_alter_code)
    EditText etAlterCode;

    @BindView(R.id.et_alter_pwd)
    EditText etAlterPwd;

    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;

    //Handler 实现UI界面的更新
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages arrive through the handler that sendCode gives to RegisterCodeTimerService:
            // 1001 carries text shown in the main colour while the button stays disabled, and 1002
            // carries the final label, turns the text white, re-enables the button and stops the
            // service.
            switch (msg.what) {
                case 1001: {
                    tvSendCode.setTextColor(UiUtils.getColor(R.color.main));
                    tvSendCode.setText(msg.obj.toString());
                }
                break;
                case 1002: {
                    tvSendCode.setText(msg.obj.toString());
                    tvSendCode.setTextColor(UiUtils.getColor(R.color.white));
                    tvSendCode.setEnabled(true);
                    if (null != mIntent) {
                        // Stops the service once the message that ends the countdown arrives, so
                        // no timer is left running after the button is usable again.
                        stopService(mIntent);
                    }
                }
                default:
                    break;
            }
        }
    };

    /**
     * Started for result so that the calling activity receives SUCCESS in onActivityResult under
     * the request code it passes in.
     */
    public static void launch(BaseActivity context,int code) {
        context.startActivityForResult(new Intent(context,AlterPwdActivity.class),code);
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_alter_pwd;
    }

    @Override
    protected void setView() {
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.btn_alter_pwd)
    public void alter() {
        String phone = etAlterPhone.getText().toString().trim();
        String pwd = etAlterPwd.getText().toString().trim();
        String code = etAlterCode.getText().toString().trim();
        // StringUtil.isPhonePwd checks phone and password together; the code is only checked for
        // emptiness after both pass.
        if (StringUtil.isPhonePwd(this, phone, pwd)) {
            if(TextUtils.isEmpty(code)){
                UiUtils.showToast(this, "请填写验证码");
            }else {
                try {
                    // The server receives the MD5 digest of the trimmed password, the same
                    // encoding LoginActicity sends at login.
                    pwd = MD5Encoder.encode(pwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ApiAlterPwd.getInstance().alterPwd(phone, pwd, code, new ApiCallback<RegisterModel>() {
                    @Override
                    public void onSuccess(RegisterModel response) {
                        // Storing the user id and phone here means a successful reset also leaves
                        // the user signed in; the phone is the trimmed value the user entered.
                        AccountPref.putUserId(AlterPwdActivity.this, response.getData().getUserId());
                        AccountPref.putUserPhone(AlterPwdActivity.this, phone);
                        UiUtils.showToast(AlterPwdActivity.this, response.msg);
                        // setResult must come before finish so that the caller sees SUCCESS
                        // instead of the default result.
                        setResult(SUCCESS);
                        finish();
                    }
                    @Override
                    public void onError(String code, String err_msg) {
                        UiUtils.showToast(AlterPwdActivity.this, err_msg);
                    }

                    @Override
                    public void onFailure() {
                        UiUtils.showToast(AlterPwdActivity.this, "网络连接错误");
                    }
                });
            }
        }
    }

    @OnClick(R.id.tv_sendCode)
    public void sendCode() {
        final String phone = etAlterPhone.getText().toString().trim();
        if (StringUtil.isPhone(this, phone)) {
            // A new intent is created on each valid click and replaces mIntent, so later stop
            // calls target the newest request.
            mIntent = new Intent(this, RegisterCodeTimerService.class);
            startService(mIntent);
            RegisterCodeTimerService.setHandler(mHandler);
            // Disabled at once so that more taps cannot start extra requests during the countdown;
            // it is enabled again by message 1002 or by the error callbacks below.
            tvSendCode.setEnabled(false);
            ApiSendCode.getInstance().get(phone, new ApiCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel response) {
                    UiUtils.showToast(AlterPwdActivity.this, response.msg);
                }

                @Override
                public void onError(String code, String err_msg) {
                    UiUtils.showToast(AlterPwdActivity.this, err_msg);
                    // A failed code request undoes the countdown state: it re-enables the button,
                    // stops the timer service and restores the button label.
                    tvSendCode.setEnabled(true);
                    if (null != mIntent) {
                        stopService(mIntent);
                    }
                    tvSendCode.setText("获取验证码");
                }

                @Override
                public void onFailure() {
                    UiUtils.showToast(AlterPwdActivity.this, "网络请求错误");
                    tvSendCode.setEnabled(true);
                    if (null != mIntent) {
                        stopService(mIntent);
                    }
                    tvSendCode.setText("获取验证码");
                }
            });
        }
    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_code_help)
    public void help() {
        new MaterialDialog.Builder(mContext)
                .content("请加入频果单词用户群：123456789，联系攻城狮处理")
                .positiveText("确定")
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer service if the screen closes while a countdown is still running.
        if (null != mIntent) {
            stopService(mIntent);
        }
    }
}
