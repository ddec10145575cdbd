package com.mivelor.glowworm.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.mivelor.glowworm.R;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public class ImageLoader {

    /**
     * Loads a local image file as a circle; a changed file (new lastModified) is loaded anew. Without
     * the file the app icon stands for the head.
     */
    public static void loadWithCircle(Context context, String path, ImageView imageView) {
        RequestOptions options = RequestOptions.circleCropTransform()
                .signature(new ObjectKey(new File(path).lastModified()))
                .error(R.mipmap.ic_launcher);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
