/*
 * Sets up process-wide state at startup: static handles to the application and its context, the
 * shared ExitApplication, and the feedback, logging and file-download libraries. Other classes
 * reach these through the static fields.
 */
package com.mivelor.glowworm;

import android.app.Application;
import android.content.Context;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.mivelor.glowworm.utils.AppLog;
import com.mivelor.glowworm.utils.ExitApplication;
import com.liulishuo.filedownloader.FileDownloader;

public class MyApplication extends Application {
    public static Application mApplication;
    public static Context mContext;
    public static ExitApplication exitApp;

    @Override
    public void onCreate() {
        super.onCreate();
        mApplication = this;
        mContext = getApplicationContext();
        exitApp = ExitApplication.getInstance();

        FeedbackAPI.init(MyApplication.this, "YOUR_FEEDBACK_APP_KEY");
        AppLog.init();
        FileDownloader.init(this);
    }


    /**
     * Returns null until onCreate has run.
     */
    public static Context getContext() {
        return mContext;
    }
}
