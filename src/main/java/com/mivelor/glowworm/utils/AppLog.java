package com.mivelor.glowworm.utils;

import android.util.Log;

/**
 * App log under one tag; init() turns it on (the application calls it at start).
 */
public class AppLog {
    private static final String TAG = "glowworm";
    private static boolean enabled;

    public static void init() {
        enabled = true;
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
