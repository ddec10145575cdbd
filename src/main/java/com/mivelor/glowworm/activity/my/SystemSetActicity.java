/*
 * Account and app settings screen: shows the app version and a masked bound phone, and offers
 * password change, phone change, an update check, a clipboard contact and logout. setView reads
 * the installed version into versionCode and the saved phone into userPhone. version() compares
 * versionCode with the server's code to choose between an update dialog and a toast, and
 * changePhone opens only when userPhone is set. After a successful phone change, onActivityResult
 * rereads and remasks the phone, and logout clears the stored user, opens login, then calls
 * exitApp.exit().
 */
package com.mivelor.glowworm.activity.my;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.MyApplication;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.login.LoginActicity;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiVersions;
import com.mivelor.glowworm.http.response.VersionsModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.utils.ApkUpdateUtils;
import com.mivelor.glowworm.utils.UiUtils;

public class SystemSetActicity extends BaseActivity {

    @BindView(R.id.tv_version_name)
    TextView mTvVersionName;
    @BindView(R.id.tv_bind_phone)
    TextView mTvBindPhone;

    /**
     * Stays -1 if the package lookup fails, in which case any server code of 0 or more counts as
     * newer.
     */
    private int versionCode = -1;
    /**
     * Saved phone, read in setView and again after a phone change; changePhone tests it.
     */
    private String userPhone;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, SystemSetActicity.class));
    }

    @Override
    protected int initLayout() {
        MyApplication.exitApp.addActivity(this);
        return R.layout.activity_system_set;
    }

    @Override
    protected void setView() {
        try {
            PackageInfo pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
            // Shown as "V" plus versionName, while the numeric versionCode is what version()
            // compares.
            mTvVersionName.setText("V" + pi.versionName);
            versionCode = pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        userPhone = AccountPref.getUserPhone(this);
        // With no saved phone the label keeps its layout text.
        if (!TextUtils.isEmpty(userPhone)) {
            StringBuffer buffer = new StringBuffer(userPhone);
            // Indices 3 to 6 become four asterisks: "12345678901" is shown as "123****8901".
            buffer.replace(3, 7, "****");
            mTvBindPhone.setText(buffer.toString());
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.rl_system_change_pwd)
    public void changePwd() {
        ChangePwdActicity.launch(this);
    }

    @OnClick(R.id.rl_system_version)
    public void version() {
        ApiVersions.getInstance().getVersions("0", new ApiCallback<VersionsModel>() {
            @Override
            public void onSuccess(VersionsModel response) {
                VersionsModel.DataBean data = response.getData();
                // Strictly greater: a server code of 12 against an installed 12 gives the
                // up-to-date toast, while 13 opens the dialog.
                if (Integer.parseInt(data.getCodeX()) > versionCode) {

                    showVersionDialog(data);
                } else {
                    UiUtils.showToast(mContext, "当前为最新版本");
                }
            }

            @Override
            public void onError(String code, String err_msg) {
                // A server error gives the same up-to-date toast as a current version, not the
                // server's message.
                UiUtils.showToast(mContext, "当前为最新版本");
            }

            @Override
            public void onFailure() {
                UiUtils.showToast(mContext, "请检查网络连接");
            }
        });
    }

    /**
     * The positive button starts ApkUpdateUtils.download with the server's url and the app name,
     * toasts and dismisses; the negative button only dismisses. data is final so both callbacks
     * can read it.
     */
    private void showVersionDialog(final VersionsModel.DataBean data) {
        new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_launcher)
                .limitIconToDefaultSize() // 限制大小为默认
                .title("发现新版本")
                .titleColor(Color.DKGRAY)
                .backgroundColor(Color.WHITE)
                .contentColor(Color.DKGRAY)
                .content("版本号：" + data.getVersion() + "\n更新内容：\n" + data.getContent())
                .positiveText("去更新").onPositive(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                ApkUpdateUtils.download(SystemSetActicity.this, data.getUrl(), getString(R.string.app_name));
                UiUtils.showToast("开始下载，请在消息列表查看");
                dialog.dismiss();
            }
        }).negativeText("下次再说")
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();
    }

    @OnClick(R.id.rl_system_change_phone)
    public void changePhone() {
        // With no bound phone, the click does nothing.
        if (!TextUtils.isEmpty(userPhone)) {
            ChangePhoneActicity.launch(this);
        }
    }

    @OnClick(R.id.iv_title_back)
    public void back() {
        finish();
    }

    @OnClick(R.id.btn_exit)
    public void exit() {
        new MaterialDialog.Builder(this)
                .title("提示")
                .content("确定退出当前账号？")
                .positiveText("确定")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The saved account is removed and the login screen started before
                        // exitApp.exit() runs, so login is already requested when the registered
                        // screens are closed.
                        AccountPref.removeUser(SystemSetActicity.this);
                        LoginActicity.launch(SystemSetActicity.this);
                        MyApplication.exitApp.exit();
                    }
                })
                .show();

    }

    @OnClick(R.id.rl_add_qq)
    public void qq() {
        ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies a fixed string through the older android.text.ClipboardManager, whose setText
        // puts plain text on the clipboard.
        cmb.setText("100010001");

        UiUtils.showToast(mContext, "已复制到剪切板");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class sees every result before the phone check below.
        super.onActivityResult(requestCode, resultCode, data);
        // Refreshes the masked phone only when a phone change succeeded. The masking is the same
        // as in setView().
        if (requestCode == ChangePhoneActicity.VERIFY && resultCode == ChangePhoneActicity.SUCCESS) {
            // userPhone is refreshed too, so changePhone then tests the new value.
            userPhone = AccountPref.getUserPhone(this);
            if (!TextUtils.isEmpty(userPhone)) {
                StringBuffer buffer = new StringBuffer(userPhone);
                buffer.replace(3, 7, "****");
                mTvBindPhone.setText(buffer.toString());
            }
        }
    }
}
