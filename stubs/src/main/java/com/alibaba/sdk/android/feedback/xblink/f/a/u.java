// Stand-in for the outside feedback SDK, written for this project.
package com.alibaba.sdk.android.feedback.xblink.f.a;

import android.app.Activity;
import android.app.AlertDialog;

/** Picture chooser: camera or album; the clicks are handled by v. */
public class u {
    /** Told after the camera or album has been launched. */
    public interface Callback {
        void b();
    }

    public Object a_12;
    public String f;
    public Callback g_2;

    public u(Activity activity, Callback callback) {
        a_12 = activity;
        g_2 = callback;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder((Activity) a_12)
                .setItems(new String[]{"拍照", "从相册选择"}, new v(this))
                .show();
    }
}
