/*
 * Lets the user change the bound phone number in two steps: first prove ownership of the stored
 * number with an SMS code, then enter a new number and its code to rebind. The state field selects
 * the step; code() and next() both read it to choose which number to use, and only a successful
 * verifyPhone moves it from OLD to NEW. Sending a code starts RegisterCodeTimerService, which
 * reports countdown messages through mHandler into the send-code label. On a successful rebind the
 * new number is saved in AccountPref, and SUCCESS is returned to the caller that launched this
 * screen with VERIFY.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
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
import com.mivelor.glowworm.http.api.ApiChangePhone;
import com.mivelor.glowworm.http.api.ApiSendCode;
import com.mivelor.glowworm.http.api.ApiVerifyPhone;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.service.RegisterCodeTimerService;
import com.mivelor.glowworm.utils.StringUtil;
import com.mivelor.glowworm.utils.UiUtils;

public class ChangePhoneActicity extends BaseActivity {


    @BindView(R.id.et_change_phone)
    EditText mEtChangePhone;
    @BindView(R.id.et_change_code)
    EditText mEtChangeCode;
    @BindView(R.id.tv_send_code)
    TextView mTvSendCode;
    @BindView(R.id.btn_change_phone)
    AppCompatButton mBtnNext;
    /**
     * OLD and NEW are the two values of state, and they only need to differ. VERIFY is the request
     * code used by launch, and SUCCESS is the result code set after a rebind, so callers can
     * compare against both.
     */
    private static final int OLD = 0x16e;
    private static final int NEW = 0x319;
    public static final int VERIFY = 0x3b0;
    public static final int SUCCESS = 0x275;
    /**
     * Starts at OLD; it is changed only in verifyPhone's success callback.
     */
    private int state = OLD;
    /**
     * Intent of the countdown service, kept so that every path that re-enables the send-code label
     * can stop the same service; it is null until the first code request.
     */
    private Intent mIntent;

    /**
     * Opens the screen for a result so that the caller can learn of a successful rebind through
     * SUCCESS.
     */
    public static void launch(BaseActivity context) {
        Intent intent = new Intent(context, ChangePhoneActicity.class);
        context.startActivityForResult(intent, VERIFY);
    }

    @Override
    protected int initLayout() {
        // Registers this activity with MyApplication.exitApp as a side step of supplying the
        // layout id.
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_change_phone;
    }

    @Override
    protected void setView() {
        String userPhone = AccountPref.getUserPhone(this);
        if (!TextUtils.isEmpty(userPhone)) {
            // Masks the stored number for display by turning the characters at indices 3 to 6 into
            // four asterisks, so 12345678901 shows as 123****8901. During the OLD step the field
            // holds this masked text, which is why code and next read the real number from
            // AccountPref rather than from the field.
            StringBuffer buffer = new StringBuffer(userPhone);
            buffer.replace(3, 7, "****");
            mEtChangePhone.setText(buffer.toString());
        }
    }

    @Override
    protected void setListener() {

    }

    //获取验证码
    @OnClick(R.id.tv_send_code)
    public void code() {
        // In the OLD step the stored number is used; in the NEW step it is the trimmed text the
        // user typed.
        String phone = state == OLD ? AccountPref.getUserPhone(this) : mEtChangePhone.getText().toString().trim();
        //判断手机号是否正确格式
        if (StringUtil.isPhone(this, phone)) {
            //startService
            mIntent = new Intent(this, RegisterCodeTimerService.class);
            // The service is started and given the handler before the request is sent, so the
            // countdown runs whatever the outcome, and the failure callbacks below have to stop
            // it.
            startService(mIntent);
            RegisterCodeTimerService.setHandler(mHandler);
            //不可点击
            mTvSendCode.setEnabled(false);
            //请求短信验证码
            ApiSendCode.getInstance().get(phone, new ApiCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel model) {
                    UiUtils.showToast(ChangePhoneActicity.this, model.msg);
                }

                @Override
                public void onError(String statusCode, String message) {
                    UiUtils.showToast(ChangePhoneActicity.this, message);
                    //可点击
                    mTvSendCode.setEnabled(true);
                    // Restores the label so the user can retry, and stops the countdown service
                    // started above if one exists.
                    if (mIntent != null) {
                        stopService(mIntent);
                    }
                    mTvSendCode.setText("获取验证码");
                }

                @Override
                public void onFailure() {
                    UiUtils.showToast(ChangePhoneActicity.this, "网络请求错误");
                    //可点击
                    mTvSendCode.setEnabled(true);
                    if (mIntent != null) {
                        stopService(mIntent);
                    }
                    mTvSendCode.setText("获取验证码");
                }
            });
        }
    }

    // 1001: 倒计时中，1002: 倒计时结束
    public Handler mHandler = new Handler() {
        // The text shown comes from each message's obj, so the service decides the wording. Only
        // the end message makes the label clickable again and stops the service, and unknown codes
        // are ignored.
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1001:
                    mTvSendCode.setText(msg.obj.toString());
                    break;

                case 1002:
                    mTvSendCode.setText(msg.obj.toString());
                    mTvSendCode.setEnabled(true);
                    if (mIntent != null) {
                        stopService(mIntent);
                    }
                    break;

                default:
                    break;
            }
        }
    };

    @OnClick(R.id.btn_change_phone)
    public void next() {
        String code = mEtChangeCode.getText().toString().trim();
        String phone = state == OLD ? AccountPref.getUserPhone(this) : mEtChangePhone.getText().toString().trim();
        // In OLD only a non-empty code is required, since the stored number is used. In NEW the
        // typed number must first pass StringUtil.isPhone, and nothing further happens here if it
        // fails.
        switch (state) {
            case OLD:
                if (!TextUtils.isEmpty(code)) {
                    verifyPhone(phone, code);
                } else {
                    UiUtils.showToast(this, "请输入验证码");
                }
                break;
            case NEW:
                if (StringUtil.isPhone(this, phone)) {
                    if (!TextUtils.isEmpty(code)) {
                        bindNewPhone(phone, code);
                    } else {
                        UiUtils.showToast(this, "请输入验证码");
                    }
                }
                break;
        }

    }

    private void bindNewPhone(final String phone, String code) {
        // Sends the user id, new number and code. On success the stored number is replaced before
        // SUCCESS is set and the screen closes, so later reads from AccountPref return the new
        // number.
        ApiChangePhone.getInstance().change(AccountPref.getUserId(this), phone, code, new ApiCallback<BaseRequestModel>() {
            @Override
            public void onSuccess(BaseRequestModel model) {
                UiUtils.showToast(model.msg);
                AccountPref.putUserPhone(ChangePhoneActicity.this, phone);
                setResult(SUCCESS);
                finish();
            }

            @Override
            public void onError(String statusCode, String message) {
                UiUtils.showToast(message);
            }

            @Override
            public void onFailure() {
                UiUtils.showToast("请检查网络连接");
            }
        });
    }

    private void verifyPhone(String phone, String code) {
        ApiVerifyPhone.getInstance().verify(phone, code, new ApiCallback<BaseRequestModel>() {
            @Override
            public void onSuccess(BaseRequestModel model) {
                // Moves to the NEW step and resets the form for the new number: the phone field is
                // emptied, enabled and given a new hint, the code field is cleared, and the
                // send-code label and countdown are reset so a code can be requested for the new
                // number at once.
                state = NEW;
                mEtChangePhone.setEnabled(true);
                mEtChangePhone.setText("");
                mEtChangePhone.setHint("新手机号");
                mEtChangeCode.setText("");
                //可点击
                mTvSendCode.setEnabled(true);
                if (mIntent != null) {
                    stopService(mIntent);
                }
                mTvSendCode.setText("获取验证码");
                mBtnNext.setText("绑定");
                UiUtils.showToast(model.msg);
            }

            @Override
            public void onError(String statusCode, String message) {
                UiUtils.showToast(message);
            }

            @Override
            public void onFailure() {
                UiUtils.showToast("请检查网络连接");
            }
        });
    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.tv_bind_help)
    public void help() {
        // Shows a help dialog with contact text and a single confirm button; confirming only
        // closes it.
        new MaterialDialog.Builder(mContext)
                .content("请加入频果单词用户群：123456789，联系攻城狮处理")
                .positiveText("确定")
                .show();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown service if one was started, so it does not keep running after the
        // screen is gone.
        if (mIntent != null) {
            stopService(mIntent);
        }
    }
}
