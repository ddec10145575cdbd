/*
 * Shows the splash screen, asks the server for the latest version, and compares that version code
 * with the installed one. If the server's code is higher, a dialog that cannot be dismissed offers
 * the update. A forced update is downloaded in-app with a progress dialog, checked against the
 * installed app's package name and signatures, then handed to the system installer. An optional
 * update is handed to ApkUpdateUtils and the app carries on. Otherwise, after a delay, goHome
 * opens the intro, main or login screen and finishes. The fields data, path and dialog carry state
 * between these callbacks.
 */
package com.mivelor.glowworm.activity.splash;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.mivelor.glowworm.MainActivity;
import com.mivelor.glowworm.R;
import com.mivelor.glowworm.activity.login.LoginActicity;
import com.mivelor.glowworm.base.BaseActivity;
import com.mivelor.glowworm.http.ApiCallback;
import com.mivelor.glowworm.http.api.ApiVersions;
import com.mivelor.glowworm.http.response.VersionsModel;
import com.mivelor.glowworm.pref.AccountPref;
import com.mivelor.glowworm.pref.AppPref;
import com.mivelor.glowworm.utils.ApkUpdateUtils;
import com.mivelor.glowworm.utils.AppLog;
import com.mivelor.glowworm.utils.UiUtils;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadSampleListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;

public class SplashActivity extends BaseActivity {


    /**
     * Progress dialog created in the download's pending callback; progress and error use it
     * without a null check, while completed checks for null.
     */
    private MaterialDialog dialog;
    /**
     * Installed version code, or -1 if the lookup failed, so any non-negative server code then
     * counts as newer.
     */
    private int versionCode;
    /**
     * Server version data saved in onSuccess; onActivityResult reads its force flag, so it must be
     * set before request 20002 returns.
     */
    private VersionsModel.DataBean data;
    /**
     * Target file of a forced download, kept so the reinstall prompt can retry the same file.
     */
    private String path;


    @Override
    protected int initLayout() {
        return R.layout.activity_splash;
    }

    @Override
    protected void setView() {
        // Computed before the request so the comparison in onSuccess has it.
        versionCode = getVersionCode(this);
        ApiVersions.getInstance().getVersions("0", new ApiCallback<VersionsModel>() {
            @Override
            public void onSuccess(VersionsModel response) {
                data = response.getData();
                // Throws NumberFormatException if the server code is not numeric; server "12"
                // against installed 11 shows the dialog, while "11" leads to the delayed goHome.
                if (Integer.parseInt(data.getCodeX()) > versionCode) {
                    showDialog(data);
                } else {
                    // The delay runs on the Timer's own thread, and MyTask calls goHome from
                    // there.
                    Timer timer = new Timer();
                    timer.schedule(new MyTask(), 2000);
                }
            }

            @Override
            public void onError(String code, String err_msg) {
                Timer timer = new Timer();
                timer.schedule(new MyTask(), 2000);
            }

            @Override
            public void onFailure() {
                Timer timer = new Timer();
                // A transport failure waits only 200 ms instead of 2000 ms.
                timer.schedule(new MyTask(), 200);
            }
        });

    }

    @Override
    protected void setListener() {

    }

    class MyTask extends TimerTask {

        @Override
        public void run() {
            goHome();
        }
    }

    /**
     * Builds the update prompt; force "1" means a forced update, which gets only the positive
     * button.
     */
    private void showDialog(VersionsModel.DataBean data){
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this)
                .iconRes(R.mipmap.ic_launcher)
                .limitIconToDefaultSize()
                .title("发现新版本")
                .titleColor(Color.DKGRAY)
                .backgroundColor(Color.WHITE)
                .contentColor(Color.DKGRAY)
                .content("版本号：" + data.getVersion() + "\n更新内容：\n" + data.getContent())
                .positiveText("去更新")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Forced: download into external storage under a name that includes the
                        // version, then install; the splash stays open until the installer
                        // returns.
                        if ("1".equals(data.getForce())) {
                            path = new File(Environment.getExternalStorageDirectory(), "pinguo/pinguo" + data.getVersion() + ".apk").getPath();
                            updateVersion(data.getUrl(), path);
                            dialog.dismiss();
                        } else {
                            // Optional: the download runs through ApkUpdateUtils and the user goes
                            // on at once.
                            ApkUpdateUtils.download(SplashActivity.this, data.getUrl(), getString(R.string.app_name));
                            UiUtils.showToast("开始下载，请在消息列表查看");
                            goHome();
                            dialog.dismiss();
                        }
                    }
                })
                .cancelable(false);
        // Only optional updates get a "later" button, which goes on without updating.
        if (!"1".equals(data.getForce())) {
            builder.negativeText("下次再说")
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                            goHome();
                        }
                    });
        }
        builder.show();
    }

    /**
     * First run goes to the intro; otherwise a logged-in user goes to main and anyone else to
     * login; finish() removes the splash so Back cannot return to it.
     */
    private void goHome() {
        if (AppPref.isFirstRunning(this)) {
            IntroActivity.launch(this);
        } else {
            if (AccountPref.isLogon(this)) {
                MainActivity.launch(this);
            } else {
                LoginActicity.launch(this);
            }
        }
        finish();
    }


    /**
     * 下载apk文件
     *
     * @param downUrl
     * @param downPath
     */
    private void updateVersion(final String downUrl, final String downPath) {

        AppLog.e("进入下载");
        // The tag is the target path, and the progress callback count is capped at 300.
        FileDownloader.getImpl().create(downUrl).setPath(downPath)
                .setCallbackProgressTimes(300)
                .setTag(downPath)
                .setListener(new FileDownloadSampleListener() {
                    @Override
                    protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.pending(task, soFarBytes, totalBytes);
                        AppLog.e("开始下载:");
                        // Determinate dialog with a maximum of 100, so progress is reported in
                        // percent.
                        dialog = new MaterialDialog.Builder(SplashActivity.this)
                                .title("更新版本")
                                .titleColor(Color.DKGRAY)
                                .backgroundColor(Color.WHITE)
                                .contentColor(Color.DKGRAY)
                                .content("下载中,请稍后")
                                .contentGravity(GravityEnum.CENTER)
                                .progress(false, 100, false)
                                .cancelable(false)
                                .show();
                    }

                    @Override
                    protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.progress(task, soFarBytes, totalBytes);
                        Log.e("Down", "下载中:" + soFarBytes);
                        if (dialog.getCurrentProgress() != totalBytes) {
                            // Multiplies as long to avoid int overflow: 30,000,000 bytes × 100
                            // exceeds int range, while the long result / 60,000,000 gives 50.
                            dialog.setProgress((int) ((long) soFarBytes * 100 / totalBytes));
                        }
                    }

                    @Override
                    protected void error(BaseDownloadTask task, Throwable e) {
                        super.error(task, e);
                        // The dialog stays open, since it is not cancelable; its positive button
                        // becomes "retry", which calls updateVersion again with the same URL and
                        // path, and that run creates a new dialog in pending.
                        dialog.setContent("下载失败,请重试");
                        dialog.getBuilder().onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                updateVersion(downUrl, downPath);
                            }
                        });
                        dialog.setActionButton(DialogAction.POSITIVE, "重试");
                    }

                    @Override
                    protected void connected(BaseDownloadTask task, String etag, boolean isContinue, int soFarBytes, int totalBytes) {
                        super.connected(task, etag, isContinue, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        super.paused(task, soFarBytes, totalBytes);
                    }

                    @Override
                    protected void completed(BaseDownloadTask task) {
                        super.completed(task);
                        // The dialog is dismissed before installation so it does not sit over the
                        // installer.
                        if (dialog != null) {
                            dialog.setContent("下载完成");
                            dialog.dismiss();
                        }
                        // Installs from the path the task actually wrote to.
                        installApk(mContext, task.getPath());
                    }

                    @Override
                    protected void warn(BaseDownloadTask task) {
                        super.warn(task);
                    }
                }).start();
    }

    /**
     * 安装Apk
     *
     * @param context
     * @param filePath
     */
    public void installApk(Context context, String filePath) {
        // Does nothing if the file is missing; a file that fails the signature check is deleted,
        // so the next attempt must download it again.
        File apkFile = new File(filePath);

        if (apkFile.exists()) {
            if (!hasMatchingSignature(context, apkFile)) {
                apkFile.delete();
                UiUtils.showToast("安装包校验失败，请重新下载");
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.parse("file://" + apkFile.toString()),
                    "application/vnd.android.package-archive");

            // Request code 20002 is matched in onActivityResult.
            startActivityForResult(intent, 20002);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The installer's resultCode is not checked; for a forced update any return re-offers
        // installation from path, and otherwise it goes on to goHome.
        if (requestCode == 20002) {
            if ("1".equals(this.data.getForce())) {
                new MaterialDialog.Builder(SplashActivity.this)
                        .iconRes(R.mipmap.ic_launcher)
                        .limitIconToDefaultSize()
                        .title("更新版本")
                        .titleColor(Color.DKGRAY)
                        .backgroundColor(Color.WHITE)
                        .contentColor(Color.DKGRAY)
                        .content("安装失败，重新安装")
                        .positiveText("安装")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                installApk(SplashActivity.this, path);
                            }
                        })
                        .cancelable(false)
                        .show();
            } else {
                goHome();
            }
        }

        // Called for every request code, not just 20002.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Compares the downloaded APK with the running app and returns false if the archive can't be
     * parsed or either side has no signatures.
     */
    private boolean hasMatchingSignature(Context context, File apkFile) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apkFile.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null) {
                return false;
            }
            // Both the package name and the whole signature array must match, element by element
            // and in order.
            return context.getPackageName().equals(archive.packageName)
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // An installed package that cannot be found counts as a mismatch.
            return false;
        }
    }

    /**
     * Returns the installed versionCode, or -1 if the package lookup fails.
     */
    private int getVersionCode(Context context) {
        int versionCode = -1;
        try {
            // 获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
