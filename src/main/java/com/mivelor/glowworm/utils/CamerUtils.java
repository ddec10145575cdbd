/*
 * Gets a head photo from one of two activity results, a camera capture or an album pick, and turns
 * the returned intent into a bitmap no larger than 400 px on its longer side. The caller starts
 * one of the two intents and passes the result intent to getBitmap. It may then save the bitmap as
 * a per-user JPEG in private storage or encode it as Base64. Album images are subsampled while
 * decoding, and every result is scaled afterwards, so both paths end within the same limit.
 */
package com.mivelor.glowworm.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * Head photo: taken with the camera or picked from the album, kept as a JPEG in the app's files.
 */
public class CamerUtils {
    /**
     * Upper bound on the longer side of every bitmap that getBitmap returns.
     */
    private static final int MAX_SIDE = 400;

    /**
     * Path of the user's head photo file (it may not exist yet).
     */
    public String getHeadPic(Context context, String userId) {
        // An instance method, unlike the rest, but it returns the same path that saveHead writes.
        return headFile(context, userId).getPath();
    }

    private static File headFile(Context context, String userId) {
        // One file per user id; saving again overwrites it.
        return new File(context.getFilesDir(), "head_" + userId + ".jpg");
    }

    public static void takePhoto(Activity activity, int requestCode) {
        // No output URI is given, so the camera returns only a thumbnail in the "data" extra,
        // which getBitmap reads.
        activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), requestCode);
    }

    public static void choosePhoto(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The picture a camera or album result carries, scaled to at most 400 px; null if none.
     */
    public static Bitmap getBitmap(Context context, Intent data) {
        if (data == null) {
            return null;
        }
        Bitmap bitmap = null;
        // A camera result carries a Bitmap extra. An album pick carries a content URI, which is
        // tried only when no such extra exists.
        if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            bitmap = (Bitmap) data.getExtras().get("data");
        } else if (data.getData() != null) {
            bitmap = decode(context, data.getData());
        }
        if (bitmap == null) {
            return null;
        }
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > MAX_SIDE) {
            // Keeps the aspect ratio using integer math: a 1200×900 picture has side 1200 and
            // becomes 1200*400/1200=400 by 900*400/1200=300.
            bitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * MAX_SIDE / side,
                    bitmap.getHeight() * MAX_SIDE / side, true);
        }
        return bitmap;
    }

    private static Bitmap decode(Context context, Uri uri) {
        InputStream in = null;
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first pass reads only the dimensions, so no pixels are allocated for a large
            // photo.
            options.inJustDecodeBounds = true;
            in = context.getContentResolver().openInputStream(uri);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            // If the bounds pass fails, outWidth and outHeight are -1, the loop below does not
            // run, and the second decode returns null.
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Doubles the sample size while the side divided by the next size stays at least 400.
            // For a 4000 px side the steps are 2, 4 and 8, then 4000/16=250 stops the loop, so the
            // image decodes at 500 px and getBitmap scales it to 400.
            while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            in = context.getContentResolver().openInputStream(uri);
            // Decodes from a second stream because the first was read and closed; finally closes
            // this one.
            return BitmapFactory.decodeStream(in, null, options);
        } catch (Exception e) {
            AppLog.e("读取图片失败:" + e);
            return null;
        } finally {
            FileUtil.close(in);
        }
    }

    public static boolean saveHead(Context context, String userId, Bitmap bitmap) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(headFile(context, userId));
            // Returns what compress reports; an error opening the file lands in the catch and
            // gives false.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
            AppLog.e("保存头像失败:" + e);
            return false;
        } finally {
            FileUtil.close(out);
        }
    }

    /**
     * JPEG bytes of the bitmap in Base64 (no line breaks): the data sent with uploadHead.
     */
    public static String toBase64(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        // NO_WRAP keeps the string on one line, without a newline every 76 characters.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
