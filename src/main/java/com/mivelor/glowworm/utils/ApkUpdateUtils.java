/*
 * Queues an APK download with the system DownloadManager and returns at once. The file goes to the
 * public Downloads folder, named after the title.
 */
package com.mivelor.glowworm.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

/**
 * Background APK download through the system DownloadManager, shown in the notifications.
 */
public class ApkUpdateUtils {

    public static void download(Context context, String url, String title) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(title);
        // The notification shows while the download runs and stays after it completes.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, title + ".apk");
        DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned download id is not kept, so nothing here tracks the finished file.
        dm.enqueue(request);
    }
}
