/*
 * Runs the registration screen, where the user enters a phone number, a verification code and a
 * password, asks for a code, and submits. Asking for a code starts RegisterCodeTimerService and
 * hands it mHandler, which receives countdown messages and updates the send-code label. The
 * send-code button stays disabled until the countdown ends or the send request fails, and the
 * service is stopped in each of those cases and in onDestroy. Submitting calls ApiRegist with the
 * password passed through MD5Encoder, saves the returned user id and the phone to AccountPref, and
 * finishes with result SUCCESS.
 */
package com.mivelor.glowworm.activity.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiRegist;
import com.mivelor.glowworm.http.api.ApiSendCode;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.http.response.RegisterModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.service.RegisterCodeTimerService;
import com.mivelor.glowworm.utils.MD5Encoder;
import com.mivelor.glowworm.utils.StringUtil;
import com.mivelor.glowworm.utils.UiUtils;

/**
 * 注册
 */
public class RegistActicity extends BaseActivity {

    /**
     * Result code set after a successful registration, so a caller that used launch can check it
     * in onActivityResult.
     */
    public static final int SUCCESS = 113;
    @BindView(R.id.et_register_phone)
    EditText etRegisterPhone;
    @BindView(R.id.et_register_code)
    EditText etRegisterCode;
    @BindView(R.id.et_register_pwd)
    EditText etRegisterPwd;
    @BindView(R.id.tv_sendCode)
    TextView tvSendCode;
    @BindView(R.id.cb_user_explain)
    CheckBox cbUserExplain;
    /**
     * Intent of the countdown service, set by sendCode and used only to stop that service; it
     * stays null until a code is first requested.
     */
    private Intent mIntent;

    /**
     * Starts this screen for a result, so the caller learns of a successful registration through
     * its requestCode and the SUCCESS result code.
     */
    public static void launch(BaseActivity context, int requestCode) {
        Intent intent = new Intent(context, RegistActicity.class);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    protected int initLayout() {
        // Registers this activity with MyApplication.exitApp before the layout id is returned.
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_regist;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_code_help)
    public void help() {
        new MaterialDialog.Builder(mContext).content("请加入频果单词用户群：123456789，联系攻城狮处理").positiveText("确定").show();
    }

    @OnClick(R.id.tv_user_explain)
    public void explain() {
        // Opening the agreement text also ticks the agreement box, so regist accepts the form
        // after the user has opened it once.
        ExplainActicity.launch(this);
        if (!cbUserExplain.isChecked()) {
            cbUserExplain.setChecked(true);
        }
    }

    @OnClick(R.id.btn_regist)
    public void regist() {
        final String phone = etRegisterPhone.getText().toString().trim();
        String pwd = etRegisterPwd.getText().toString().trim();
        String code = etRegisterCode.getText().toString().trim();
        // Checks run in order: phone and password through StringUtil.isPhonePwd, then a non-empty
        // code, then the agreement box; when isPhonePwd returns false no toast is shown here.
        if (StringUtil.isPhonePwd(this, phone, pwd)) {
            if (TextUtils.isEmpty(code)) {
                UiUtils.showToast(this, "请填写验证码");
            } else if (!cbUserExplain.isChecked()) {
                UiUtils.showToast(this, "请阅读并同意用户服务协议");
            } else {
                try {
                    // pwd is reassigned to its MD5Encoder result before the request is built.
                    pwd = MD5Encoder.encode(pwd);
                }catch (Exception e){
                    e.printStackTrace();
                }
                ApiRegist.getInstance().register(phone, pwd, code, new ApiCallback<RegisterModel>() {
                    @Override
                    public void onSuccess(RegisterModel response) {
                        // The server's user id and the phone as typed are saved before setResult,
                        // so the caller can read them from AccountPref once it resumes.
                        AccountPref.putUserId(RegistActicity.this, response.getData().getUserId());
                        AccountPref.putUserPhone(RegistActicity.this, phone);
                        UiUtils.showToast(RegistActicity.this, response.msg);
                        setResult(SUCCESS);
                        finish();
                    }

                    @Override
                    public void onError(String code, String err_msg) {
                        // Errors from the server show the server's own message, and the form keeps
                        // its contents so the user can correct it and resubmit.
                        UiUtils.showToast(RegistActicity.this, err_msg);
                    }

                    @Override
                    public void onFailure() {
                        UiUtils.showToast(RegistActicity.this, "网络连接错误");
                    }
                });
            }
        }
    }

    @OnClick(R.id.tv_sendCode)
    public void sendCode() {
        String phone = etRegisterPhone.getText().toString().trim();
        if (StringUtil.isPhone(this, phone)) {
            // The countdown service starts before the request is sent, and the button is disabled
            // at once so it cannot be tapped again while the countdown runs.
            mIntent = new Intent(this, RegisterCodeTimerService.class);
            startService(mIntent);           //启动服务
            // The handler goes through a static setter, which is how the service's countdown
            // messages reach this activity's mHandler.
            RegisterCodeTimerService.setHandler(mHandler);
            tvSendCode.setEnabled(false);
            ApiSendCode.getInstance().get(phone, new ApiCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel response) {
                    UiUtils.showToast(RegistActicity.this, response.msg);
                }

                @Override
                public void onError(String code, String err_msg) {
                    // A rejected request undoes what sendCode set up: the button is re-enabled,
                    // the countdown service stopped and the label reset.
                    tvSendCode.setEnabled(true);
                    UiUtils.showToast(RegistActicity.this, err_msg);
                    if (mIntent != null) {
                        stopService(mIntent);
                    }
                    tvSendCode.setText("获取验证码");
                }

                @Override
                public void onFailure() {
                    UiUtils.showToast(RegistActicity.this, "网络请求错误");
                    tvSendCode.setEnabled(true);
                    if (mIntent != null) {
                        stopService(mIntent);
                    }
                    tvSendCode.setText("获取验证码");
                }
            });
        }
    }

    /**
     * Created on the main thread, so it handles the countdown messages there; msg.obj carries the
     * label text to show.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // countdown tick
                case 1001:
                    tvSendCode.setTextColor(UiUtils.getColor(R.color.main));
                    tvSendCode.setText(msg.obj.toString());
                    break;
                // countdown finished
                case 1002:
                    // When the countdown finishes, the label takes the text from msg.obj, its
                    // colour returns to white, the button becomes tappable again and the service
                    // is stopped.
                    tvSendCode.setText(msg.obj.toString());
                    tvSendCode.setTextColor(UiUtils.getColor(R.color.white));
                    //关闭服务
                    tvSendCode.setEnabled(true);
                    if (mIntent != null) {
                        stopService(mIntent);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown service if one was started, so it does not go on posting to a
        // finished activity.
        if (mIntent != null) {
            stopService(mIntent);
        }
    }
}
