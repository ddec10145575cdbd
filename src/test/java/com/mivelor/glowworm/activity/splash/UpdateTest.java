/*
 * Covers the update offer the splash shows when the server reports a newer version. An accepted
 * optional offer queues a system download and goes on to the intro; a declined one goes on with no
 * download. A forced offer hides the decline button and downloads through the file downloader's
 * service. A failed download offers a retry. A file not signed like the app is deleted with a
 * toast. A matching file opens the installer once, for a result.
 */
package com.mivelor.glowworm.activity.splash;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.mivelor.glowworm.AppTestCase;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestCase {

    /**
     * Resets the server to the app's own version, so later tests get no offer.
     */
    @After
    public void sameVersionAgain() {
        server().setVersion("100", "1.0.0", "修复已知问题", "0");
    }

    /**
     * Raises the server to version 1.0.1 with the given force flag, builds a splash and waits for
     * its dialog. It checks that the offer lists the version and the changes, then returns the
     * splash so callers can read what it starts next.
     */
    private static SplashActivity splashOffering(String force) throws Exception {
        server().setVersion("101", "1.0.1", "新功能", force);
        // Without this reset, a dialog left from an earlier step would end the wait below at once.
        ShadowDialog.reset();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("版本号：1.0.1\n更新内容：\n新功能", dialog().getContentView().getText().toString());
        return splash;
    }

    @Test
    public void optionalUpdateDownloadsInTheBackgroundOrNotAndGoesOn() throws Exception {
        SplashActivity splash = splashOffering("0");
        click(dialog().getActionButton(DialogAction.POSITIVE));
        DownloadManager downloads = (DownloadManager) app().getSystemService(Context.DOWNLOAD_SERVICE);
        // The newest request sits at index count minus one. Its URL is the server's base plus a
        // package name built from the version, here glowworm-1.0.1.apk.
        assertEquals(server().baseUrl() + "apk/glowworm-1.0.1.apk",
                shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());
        assertEquals("开始下载，请在消息列表查看", ShadowToast.getTextOfLatestToast());
        // Accepting does not wait for the download; the splash goes on to the intro right after
        // the click.
        assertEquals(IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash = splashOffering("0");
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        assertEquals(IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // The count is still one, the request from the accepted offer, so declining queued
        // nothing.
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    /** FileDownloader hands its callbacks to the main looper with short delays: lets the clock run until the condition holds. */
    private static void download(Callable<Boolean> until) throws Exception {
        // Runs up to 1000 rounds of 100 ms of main-looper time, about 100 s of scheduled time in
        // all, with a 20 ms real pause per round so work on other threads can progress. The final
        // assert fails if the condition never held.
        for (int i = 0; i < 1000 && !until.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue(until.call());
    }

    @Test
    public void forcedUpdateRetriesAFailedDownloadRefusesAnUnsignedFileAndInstallsASignedOneOnce() throws Exception {
        SplashActivity splash = splashOffering("1");
        // The server stops only after the offer is on screen, so the version check has already
        // been answered.
        stopServer(); // the first download fails
        MaterialDialog offer = dialog();
        // A forced offer gives no way to decline.
        assertEquals(View.GONE, offer.getActionButton(DialogAction.NEGATIVE).getVisibility());
        // As on a device: storage with free space, and the downloader service's own binder for its bind (Robolectric
        // reports 0 bytes free and binds services with a null binder).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf((Application) app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FileDownloadService.SeparateProcessService.class), service.onBind(null));
        click(offer.getActionButton(DialogAction.POSITIVE));
        // Waits for a new dialog to replace the offer and for its content to carry the failure
        // message.
        download(() -> dialog() != offer && "下载失败,请重试".equals(dialog().getContentView().getText().toString()));
        MaterialDialog failed = dialog();
        assertEquals("重试", failed.getActionButton(DialogAction.POSITIVE).getText().toString());
        // With the server back, the retried download succeeds, but the installed app has no
        // signature yet, so the file fails the check.
        restartServer();
        click(failed.getActionButton(DialogAction.POSITIVE));
        download(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("安装包校验失败，请重新下载", ShadowToast.getTextOfLatestToast());
        File apk = new File(Environment.getExternalStorageDirectory(), "pinguo/pinguo1.0.1.apk");
        // The refused file has been deleted from external storage.
        assertFalse(apk.exists());
        // The latest dialog is the download progress dialog, a different one from the retry
        // prompt, and it is already closed.
        MaterialDialog progress = dialog();
        assertNotSame(failed, progress);
        assertEquals("更新版本", progress.getTitleView().getText().toString());
        assertFalse(progress.isShowing());
        // The update is forced, so with the file refused the splash starts no screen.
        assertNull(shadowOf(splash).getNextStartedActivity());

        // The next start downloads a file signed as the app.
        Signature[] ours = {new Signature("0123abcd")};
        PackageManager pm = app().getPackageManager();
        // The installed package and the archive at the download path now report the same
        // signature, so the next download passes the check.
        shadowOf(pm).getInternalMutablePackageInfo(app().getPackageName()).signatures = ours;
        PackageInfo archive = new PackageInfo();
        archive.packageName = app().getPackageName();
        archive.signatures = ours;
        shadowOf(pm).setPackageArchiveInfo(apk.getPath(), archive);
        SplashActivity again = splashOffering("1");
        click(dialog().getActionButton(DialogAction.POSITIVE));
        // Waits until the file is on disk and the progress dialog has closed.
        download(() -> apk.exists() && !dialog().isShowing());
        ShadowActivity.IntentForResult installer = shadowOf(again).getNextStartedActivityForResult();
        assertEquals(20002, installer.requestCode);
        assertEquals(0, installer.intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK); // its result comes when the user is done
        assertEquals("file://" + apk, installer.intent.getDataString());
        assertNotNull(shadowOf(again).getNextStartedActivity());
        assertNull(shadowOf(again).getNextStartedActivity()); // one installer screen, not two
    }
}
