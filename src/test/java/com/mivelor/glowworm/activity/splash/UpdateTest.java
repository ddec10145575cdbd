package com.mivelor.glowworm.activity.splash;

import android.app.Application;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class UpdateTest extends AppTestCase {

    @After
    public void sameVersionAgain() {
        server().setVersion("100", "1.0.0", "修复已知问题", "0");
    }

    private static SplashActivity splashOffering(String force) throws Exception {
        server().setVersion("101", "1.0.1", "新功能", force);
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
        assertEquals(server().baseUrl() + "apk/glowworm-1.0.1.apk",
                shadowOf(shadowOf(downloads).getRequest(shadowOf(downloads).getRequestCount() - 1)).getUri().toString());
        assertEquals("开始下载，请在消息列表查看", ShadowToast.getTextOfLatestToast());
        assertEquals(IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        splash = splashOffering("0");
        click(dialog().getActionButton(DialogAction.NEGATIVE));
        assertEquals(IntroActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, shadowOf(downloads).getRequestCount());
    }

    @Test
    public void forcedUpdateDownloadsWithProgressAndRefusesTheUnsignedFile() throws Exception {
        SplashActivity splash = splashOffering("1");
        MaterialDialog offer = dialog();
        assertEquals(View.GONE, offer.getActionButton(DialogAction.NEGATIVE).getVisibility());
        // As on a device: storage with free space, and the downloader service's own binder for its bind (Robolectric
        // reports 0 bytes free and binds services with a null binder).
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
        FileDownloadService service = Robolectric.buildService(FileDownloadService.SeparateProcessService.class).create().get();
        shadowOf((Application) app()).setComponentNameAndServiceForBindService(
                new ComponentName(app(), FileDownloadService.SeparateProcessService.class), service.onBind(null));
        click(offer.getActionButton(DialogAction.POSITIVE));
        // FileDownloader hands its callbacks to the main looper with short delays: let the clock run.
        for (int i = 0; i < 1000 && ShadowToast.getTextOfLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals("安装包校验失败，请重新下载", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "pinguo/pinguo1.0.1.apk").exists());
        MaterialDialog progress = dialog();
        assertNotSame(offer, progress);
        assertEquals("更新版本", progress.getTitleView().getText().toString());
        assertFalse(progress.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
