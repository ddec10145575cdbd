// Stand-in for the outside feedback SDK, written for this project.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

import com.alibaba.sdk.android.feedback.util.l;

import java.io.File;

public class FeedbackAPI {
    static Application app;
    static String appKey;

    public static void init(Application application, String key) {
        app = application;
        appKey = key;
        File dir = application.getExternalFilesDir("feedback");
        if (dir == null) {
            dir = new File(application.getCacheDir(), "feedback");
        }
        l.a = dir.getAbsolutePath();
    }

    public static void openFeedbackActivity() {
        if (app == null) {
            throw new IllegalStateException("FeedbackAPI.init not called");
        }
        Intent intent = new Intent(app, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }
}
