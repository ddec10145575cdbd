/*
 * Static access to one private SharedPreferences file for the signed-in account. Every getter
 * reads the store afresh and every setter writes with apply(), so a new value is visible to the
 * next read at once while the disk write happens later. A non-empty user id means logged in.
 * removeUser wipes the whole file, including keys written through putString.
 */
package com.mivelor.glowworm.pref;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.mivelor.glowworm.constant.ConstantValue;
import com.mivelor.glowworm.http.response.CustomInfo;
import com.mivelor.glowworm.utils.WordUtils;

import java.util.ArrayList;

/**
 * The logged-in account: user id, phone, memory order and other per-account values.
 */
public class AccountPref {
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_PHONE = "user_phone";
    private static final String KEY_MEMORY_SORT = "memory_sort";

    private static SharedPreferences getPreference(Context context) {
        // Every method uses the same file name, so they all share one store.
        return context.getApplicationContext().getSharedPreferences("account.xml", Context.MODE_PRIVATE);
    }

    public static String getUserId(Context context) {
        return getPreference(context).getString(KEY_USER_ID, "");
    }

    public static void putUserId(Context context, String userId) {
        getPreference(context).edit().putString(KEY_USER_ID, userId).apply();
    }

    public static String getUserPhone(Context context) {
        return getPreference(context).getString(KEY_USER_PHONE, "");
    }

    public static void putUserPhone(Context context, String phone) {
        getPreference(context).edit().putString(KEY_USER_PHONE, phone).apply();
    }

    /**
     * An empty string, which is the default when no id was stored, means logged out.
     */
    public static boolean isLogon(Context context) {
        return !TextUtils.isEmpty(getUserId(context));
    }

    /**
     * Clears everything of the account (id, phone, chosen book, memory order).
     */
    public static void removeUser(Context context) {
        getPreference(context).edit().clear().apply();
    }

    /**
     * Caller-chosen keys live beside the fixed ones; passing user_id, user_phone or memory_sort to
     * putString would overwrite them.
     */
    public static String getString(Context context, String key, String defValue) {
        return getPreference(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        getPreference(context).edit().putString(key, value).apply();
    }

    public static ArrayList<CustomInfo> getMemorySort(Context context) {
        String sort = getPreference(context).getString(KEY_MEMORY_SORT, "");
        // When no order is stored, ConstantValue.PATTERN_TONGUE is used as the default order
        // string, so WordUtils.getMemorySort builds the list either way.
        return WordUtils.getMemorySort(TextUtils.isEmpty(sort) ? ConstantValue.PATTERN_TONGUE : sort);
    }

    public static void putMemorySort(Context context, String memorySort) {
        getPreference(context).edit().putString(KEY_MEMORY_SORT, memorySort).apply();
    }
}
