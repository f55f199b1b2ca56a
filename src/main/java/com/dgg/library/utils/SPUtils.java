/*
 * Static string store over one private SharedPreferences file, looked up afresh on each call
 * through the context that RxHttpUtils returns.
 */
package com.dgg.library.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dgg.library.RxHttpUtils;

/**
 * 库自己的 SharedPreferences 文件
 */
public class SPUtils {

    private static final String FILE_NAME = "dgg_library_sp";

    private static SharedPreferences sp() {
        return RxHttpUtils.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, String value) {
        // apply updates memory at once and writes to disk in the background.
        sp().edit().putString(key, value).apply();
    }

    public static Object get(String key, Object defaultObject) {
        // Reading through getAll returns the value with the type it was stored as; the default is
        // used only when the key is absent.
        Object value = sp().getAll().get(key);
        return value != null ? value : defaultObject;
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
