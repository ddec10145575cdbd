/*
 * Static shortcuts to toasts, colors and drawables through the application context from
 * MyApplication, so callers need no activity for these.
 */
package com.mivelor.glowworm.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.mivelor.glowworm.MyApplication;

public class UiUtils {

    public static void showToast(String msg) {
        showToast(MyApplication.getContext(), msg);
    }

    public static void showToast(Context context, String msg) {
        // The application context is used, so the toast does not keep the passed context.
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static int getColor(int colorId) {
        return ContextCompat.getColor(MyApplication.getContext(), colorId);
    }

    public static Drawable getDrawable(int drawableId) {
        return ContextCompat.getDrawable(MyApplication.getContext(), drawableId);
    }
}
