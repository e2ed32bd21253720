/*
 * Wraps one private SharedPreferences file that stores and reads String, Integer, Boolean, Float
 * and Long values under string keys. put and get choose the typed accessor from the runtime class
 * of the value or default. Because of this, the default passed to get decides which type is read
 * back. getString and getInt are built on get.
 */
package com.bc.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    private static final String sharedPrefsName = "bc_velmelor_data";

    /**
     * Removes every key in the file, and commit writes the change synchronously.
     */
    public static void clearAll(Context context) {
        SharedPreferences shared = context
                .getSharedPreferences(sharedPrefsName,
                        android.content.Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = shared.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * 存
     */
    public static void put(Context ctx, String key, Object value) {
        // value must be non-null. A type other than the five listed writes nothing, though commit
        // still runs.
        String type = value.getClass().getSimpleName();
        SharedPreferences sharedPre = ctx
                .getSharedPreferences(sharedPrefsName,
                        android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPre.edit();

        if ("String".equals(type)) {
            editor.putString(key, (String) value);
        } else if ("Integer".equals(type)) {
            editor.putInt(key, (Integer) value);
        } else if ("Boolean".equals(type)) {
            editor.putBoolean(key, (Boolean) value);
        } else if ("Float".equals(type)) {
            editor.putFloat(key, (Float) value);
        } else if ("Long".equals(type)) {
            editor.putLong(key, (Long) value);
        }
        editor.commit();
    }

    /**
     * 得到
     */
    public static Object get(Context ctx, String key, Object defaultObj) {
        // defaultObj must be non-null and of the type that was stored. Its class picks the getter,
        // and any other type returns null.
        String type = defaultObj.getClass().getSimpleName();
        SharedPreferences sharedPre = ctx
                .getSharedPreferences(sharedPrefsName,
                        android.content.Context.MODE_PRIVATE);

        if ("String".equals(type)) {
            return sharedPre.getString(key, (String) defaultObj);
        }
        if ("Integer".equals(type)) {
            return sharedPre.getInt(key, (Integer) defaultObj);
        }
        if ("Boolean".equals(type)) {
            return sharedPre.getBoolean(key, (Boolean) defaultObj);
        }
        if ("Float".equals(type)) {
            return sharedPre.getFloat(key, (Float) defaultObj);
        }
        if ("Long".equals(type)) {
            return sharedPre.getLong(key, (Long) defaultObj);
        }
        return null;
    }

    public static String getString(Context context, String key, Object value) {
        // A null result from get becomes the string "null".
        return String.valueOf(SharedPrefs.get(context, key, value));
    }

    public static int getInt(Context context, String key, Object value) {
        // The value is turned into text and then parsed, so the stored value read back must be
        // text that is a valid int.
        return Integer.parseInt(String.valueOf(SharedPrefs.get(context, key,
                value)));
    }
}
