/*
 * Stores and reads simple values in the private "userInfo" shared preferences. The method is
 * chosen from the runtime simple class name of the value or default.
 */
package com.pelmera.command.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class SpUtils {
    /**
     * 存放基本数据类型
     *
     */
    public static void put(Context context , String key, Object object) {
        // A null object throws NullPointerException here.
        String type = object.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // A type not listed (for example Double) is skipped silently, yet apply() still runs, so
        // nothing is stored under the key.
        if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) object);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) object);
        } else if ("String".equals(type)) {
            editor.putString(key, (String) object);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) object);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) object);
        }

        // apply() writes asynchronously and returns at once.
        editor.apply();
    }

    /**
     * 读取基本数据类型
     */
    public static Object get( Context context, String key, Object defaultObject) {

        // The default decides both the stored type read and the fallback, so callers cast the
        // returned Object to that same type.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sp = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);

        if ("Integer".equals(type)) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if ("Boolean".equals(type)) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if ("String".equals(type)) {
            return sp.getString(key, (String) defaultObject);
        } else if ("Float".equals(type)) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if ("Long".equals(type)) {
            return sp.getLong(key, (Long) defaultObject);
        } else if ("HashSet".equals(type)){
            return sp.getStringSet(key, (Set<String>) defaultObject);
        }

        // Returned for any default whose type is not handled above.
        return null;
    }
}
