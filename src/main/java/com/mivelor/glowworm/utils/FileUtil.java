/*
 * File helpers for asset text, downloaded voice files and quiet stream closing. Voice files live
 * in a voice folder under the app's private files, one per word. writeVoiceToDisk fills them
 * through a temporary file that is renamed only on success. close() drops errors and accepts null,
 * so finally blocks across the utils can call it on any stream.
 */
package com.mivelor.glowworm.utils;

import android.content.Context;

import com.mivelor.glowworm.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

public class FileUtil {

    /**
     * Whole text of an asset file (UTF-8); "" if it can't be read.
     */
    public static String readAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // All bytes are collected before a single decode, so a multibyte character split
            // across two 4096-byte reads stays intact.
            return out.toString("UTF-8");
        } catch (Exception e) {
            AppLog.e("读取assets失败:" + fileName);
            return "";
        } finally {
            close(in);
        }
    }

    /**
     * Where a word's voice file is kept: <files>/voice/<word>.
     */
    public static String getWordPath(String word) {
        File dir = new File(MyApplication.getContext().getFilesDir(), "voice");
        // Slashes become underscores, so a word such as a/b stays one file name instead of a
        // subfolder; a null word becomes the name "null".
        return new File(dir, String.valueOf(word).replace('/', '_')).getPath();
    }

    /**
     * Stores a downloaded voice under getWordPath(name); false (and no file) on an error.
     */
    public static boolean writeVoiceToDisk(ResponseBody body, String name) {
        File file = new File(getWordPath(name));
        File tmp = new File(file.getPath() + ".tmp");
        InputStream in = null;
        OutputStream out = null;
        try {
            // Creates the voice folder on first use; when it already exists, mkdirs returns false
            // and that is ignored.
            file.getParentFile().mkdirs();
            in = body.byteStream();
            out = new FileOutputStream(tmp);
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // Closed before the rename so all bytes are written; the later close in finally then
            // has no effect.
            out.close();
            // The rename makes the file appear only once it is complete, so getWordPath never
            // points at a half-written download.
            return tmp.renameTo(file);
        } catch (Exception e) {
            AppLog.e("保存读音失败:" + name + " " + e);
            // Removes the partial temp file and leaves any existing final file untouched.
            tmp.delete();
            return false;
        } finally {
            close(in);
            close(out);
        }
    }

    /**
     * Package-private; null is allowed and close errors are dropped.
     */
    static void close(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (Exception ignored) {
            }
        }
    }
}
