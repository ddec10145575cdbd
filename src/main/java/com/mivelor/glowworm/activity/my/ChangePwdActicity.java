/*
 * Changes the account password. change() validates the two typed passwords and the stored phone
 * number through isPerfect, hashes both passwords with MD5Encoder, and sends them with the phone
 * number to ApiChangePwd. isPerfect fills the oldPwd, newPwd and userPhone fields that change then
 * reads, so it must run first. The screen closes only when the server accepts the change.
 */
package com.mivelor.glowworm.activity.my;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiChangePwd;
import com.mivelor.glowworm.http.response.BaseRequestModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.MD5Encoder;
import com.mivelor.glowworm.utils.UiUtils;

public class ChangePwdActicity extends BaseActivity {

    @BindView(R.id.et_change_old_pwd)
    EditText et_change_old_pwd;
    @BindView(R.id.et_change_new_pwd)
    EditText et_change_new_pwd;
    /**
     * These are set afresh by isPerfect on every attempt and replaced by their hashed form in
     * change, so they carry nothing from one attempt to the next.
     */
    private String oldPwd;
    private String newPwd;
    private String userPhone;

    public static void launch(BaseActivity context){
        Intent intent = new Intent(context, ChangePwdActicity.class);
        context.startActivity(intent);
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void setView() {

    }

    @Override
    protected void setListener() {

    }

    /**
     * 取消按钮
     */
    @OnClick(R.id.iv_title_back)
    public void back(){
        finish();
    }

    /**
     * 修改
     */
    @OnClick(R.id.btn_change_pwd)
    public void change(){
        if(isPerfect()){
            try {
                // Both passwords are replaced by their MD5Encoder encodings before anything is
                // sent.
                oldPwd = MD5Encoder.encode(oldPwd);
                newPwd = MD5Encoder.encode(newPwd);
            } catch (Exception e) {
                e.printStackTrace();
            }
            ApiChangePwd.getInstance().change(userPhone,oldPwd,newPwd,new ApiCallback<BaseRequestModel>() {
                @Override
                public void onSuccess(BaseRequestModel model) {
                    UiUtils.showToast(model.msg);
                    finish();
                }

                @Override
                public void onError(String statusCode, String message) {
                    UiUtils.showToast(message);
                }

                @Override
                public void onFailure() {
                    UiUtils.showToast("请检查网络状态");
                }
            });
        }
    }

    /**
     * 判断修改密码是否符合可修改标准
     */
    private boolean isPerfect(){
        oldPwd = et_change_old_pwd.getText().toString().trim();
        newPwd = et_change_new_pwd.getText().toString().trim();
        userPhone = AccountPref.getUserPhone(this);
        // The checks run in order, and only the first one that fails shows its message: empty old,
        // empty new, old shorter than 6, new shorter than 6, then no stored phone. For example, an
        // old password of "abc" with an empty new one reports the missing new password, not the
        // short old one.
        boolean isPerfect = false;
        if(TextUtils.isEmpty(oldPwd)){
            UiUtils.showToast(this,"请输入旧密码");
        }else if (TextUtils.isEmpty(newPwd)){
            UiUtils.showToast(this,"请输入新密码");
        }else if (oldPwd.length() < 6){
            UiUtils.showToast(this,"您输入的密码不正确");
        }else if (newPwd.length() <6){
            UiUtils.showToast(this,"密码长度不小于6位");
        }else if(TextUtils.isEmpty(userPhone)){
            UiUtils.showToast(this,"修改失败");
        }else {
            isPerfect = true;
        }

        return isPerfect;
    }
}
