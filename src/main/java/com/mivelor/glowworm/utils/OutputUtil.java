package com.mivelor.glowworm.utils;

import android.content.Context;

import java.io.File;
import java.io.ObjectOutputStream;

/**
 * Writes a Serializable object into a private app file (through a temp file, so a reader never
 * sees half a file).
 */
public class OutputUtil<T> {

    public boolean writeObjectIntoLocal(Context context, String fileName, T obj) {
        synchronized (OutputUtil.class) {
            String tmpName = fileName + ".tmp";
            ObjectOutputStream out = null;
            try {
                out = new ObjectOutputStream(context.openFileOutput(tmpName, Context.MODE_PRIVATE));
                out.writeObject(obj);
                out.close();
                File tmp = context.getFileStreamPath(tmpName);
                return tmp.renameTo(context.getFileStreamPath(fileName));
            } catch (Exception e) {
                AppLog.e("写入对象失败:" + e);
                return false;
            } finally {
                FileUtil.close(out);
            }
        }
    }
}
