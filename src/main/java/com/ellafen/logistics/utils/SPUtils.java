/*
 * Stores and reads single values in one private preferences file, picking the typed setter or
 * getter from the runtime type of the value or default passed in.
 */
package com.ellafen.logistics.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取：值的类型由所存的值（或取时的默认值）决定
 */
public class SPUtils {

    /**
     * 保存在手机里面的文件名
     */
    private static final String FILE_NAME = "logistics_data";

    /**
     * 保存数据：String、Integer、Boolean、Float、Long 按各自类型存，其余存 toString()
     */
    public static void put(Context context, String key, Object object) {
        // commit writes to storage before it returns; its success result is ignored.
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, null included, is stored as its text, so null becomes the string
            // "null" and can be read back only with a String default.
            editor.putString(key, String.valueOf(object));
        }
        editor.commit();
    }

    /**
     * 读取数据：按默认值的类型读，没有存过时返回默认值
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A String or null default ends up here; the default must be one of the handled types, and
        // the key must have been stored with the same type.
        return sp.getString(key, (String) defaultObject);
    }
}
