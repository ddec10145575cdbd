/*
 * Handles the pick in a two-item dialog: item 0 opens the camera and item 1 opens the system image
 * picker. Each is started for a result on the chooser's a_12 when it is an Activity, using request
 * code 4001 for the camera and 4002 for the album, and g_2.b() is then called if g_2 is set.
 */
package com.alibaba.sdk.android.feedback.xblink.f.a;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.alibaba.sdk.android.feedback.util.l;
import com.alibaba.sdk.android.feedback.xblink.i.b;

import java.io.File;

class v implements DialogInterface.OnClickListener {

    /**
     * The chooser whose a_12, f and g_2 fields this listener reads and writes.
     */
    final u a;

    v(u chooser){
        this.a = chooser;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // 0:camera, 1:album
        if (which == 0) {
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File dir = new File(l.a);
            // Makes sure the path in l.a is a directory: it is created if absent, and a plain file
            // at that path is deleted first so mkdirs can succeed.
            if (!dir.exists()) {
                dir.mkdirs();
            } else if (!dir.isDirectory()) {
                dir.delete();
                dir.mkdirs();
            }
            //指定照片存储路径
            a.f = l.a + File.separator
                    + b.a("" + System.currentTimeMillis());
            // The path is stored in a.f before launch, and the camera writes the picture to that
            // file URI.
            capture.putExtra(MediaStore.EXTRA_OUTPUT,
                    Uri.fromFile(new File(a.f)));

            // If a_12 is not an Activity, no intent is started and, only in the camera branch,
            // g_2.b() is skipped as well.
            if(a.a_12 instanceof Activity){
                Activity activity = (Activity)a.a_12;
                activity.startActivityForResult(capture, 4001);

                if(a.g_2!=null){
                    a.g_2.b();
                }
            }

        } else if (which == 1) {
            //从系统选取图片
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            if(a.a_12 instanceof Activity){
                Activity activity = (Activity)a.a_12;
                activity.startActivityForResult(intent, 4002);
            }

            // Unlike the camera branch, this runs even when a_12 is not an Activity.
            if(a.g_2!=null){
                a.g_2.b();
            }
        }
    }
}
