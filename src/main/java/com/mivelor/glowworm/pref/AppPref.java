/*
 * Keeps a first-run flag in a private shared-preferences file. The flag reads true until
 * setAlreadyRun writes false, and apply saves that write in the background.
 */
package com.mivelor.glowworm.pref;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPref {
    private static final String KEY_IS_FIRST_RUNNING = "is_first_running";

    private static SharedPreferences getPreference(Context context) {
        return context.getApplicationContext().getSharedPreferences("glowworm.xml", Context.MODE_PRIVATE);
    }

    public static void setAlreadyRun(Context context) {
        getPreference(context).edit().putBoolean(KEY_IS_FIRST_RUNNING, false).apply();
    }

    public static boolean isFirstRunning(Context context) {
        // The default of true makes a fresh install, where the key does not exist yet, report a
        // first run.
        return getPreference(context).getBoolean(KEY_IS_FIRST_RUNNING, true);
    }
}
