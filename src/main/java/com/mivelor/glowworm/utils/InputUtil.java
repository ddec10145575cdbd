package com.mivelor.glowworm.utils;

import android.content.Context;

import java.io.ObjectInputStream;

/**
 * Reads back an object written by OutputUtil; null if the file is missing or unreadable.
 */
public class InputUtil<T> {

    @SuppressWarnings("unchecked")
    public T readObjectFromLocal(Context context, String fileName) {
        ObjectInputStream in = null;
        try {
            in = new ObjectInputStream(context.openFileInput(fileName));
            return (T) in.readObject();
        } catch (Exception e) {
            return null;
        } finally {
            FileUtil.close(in);
        }
    }
}
