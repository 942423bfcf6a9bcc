/*
 * Wraps one private SharedPreferences file with untyped put and get calls, chosen by a type tag
 * string. putValue casts the Object to the tagged type and commits synchronously. getValue returns
 * a boxed value with a fixed default for each type. The sound and vibration flags are stored as
 * booleans through these same two methods.
 */
package com.lorvivan.homesignuser.medical.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Share设置
 *
 */
public class PrefHelper {

    // 设置类型
    public static final String TYPE_INTEGER = "Integer";
    public static final String TYPE_LONG = "Long";
    public static final String TYPE_FLOAT = "Float";
    public static final String TYPE_BOOLEAN = "Boolean";
    public static final String TYPE_STRING = "String";

    // Share设置文件的名字
    private static final String PREF_NAME = "share_pref";

    /**
     * 保存设置
     *
     * @param context
     * @param key
     * @param value
     * @param type
     */
    public static void putValue(Context context, String key, Object value,
                                String type) {
        // Every call opens the same file. A key must be read with the tag it was written with,
        // because SharedPreferences throws ClassCastException when the stored type differs.
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        // A switch on a null type throws NullPointerException. An unknown tag falls to default and
        // commits an empty edit that writes nothing.
        switch (type) {
            case TYPE_INTEGER:
                // The value must be the boxed type that matches the tag. For example, a Long
                // passed with TYPE_INTEGER fails this cast, and a null fails when it is unboxed
                // for putInt, putBoolean, putLong or putFloat.
                Integer intVal = (Integer) value;
                editor.putInt(key, intVal);
                break;
            case TYPE_STRING:
                String strVal = (String) value;
                editor.putString(key, strVal);
                break;
            case TYPE_BOOLEAN:
                Boolean boolVal = (Boolean) value;
                editor.putBoolean(key, boolVal);
                break;
            case TYPE_LONG:
                Long longVal = (Long) value;
                editor.putLong(key, longVal);
                break;
            case TYPE_FLOAT:
                Float floatVal = (Float) value;
                editor.putFloat(key, floatVal);
                break;

            default:
                break;
        }
        // commit() writes on the calling thread and returns only when done, so a getValue right
        // after sees the new value.
        editor.commit();
    }

    /**
     * 获得保存的设置
     *
     * @param context
     * @param key
     * @param type
     * @return
     */
    public static Object getValue(Context context, String key, String type) {
        SharedPreferences pref = context.getSharedPreferences(PREF_NAME,
                Context.MODE_PRIVATE);
        if (TYPE_STRING.equals(type)) {
            // Each tag has its own default for a missing key: "" for strings, false for booleans,
            // and 0 for float and long. An unknown tag returns null.
            return pref.getString(key, "");
        } else if (TYPE_INTEGER.equals(type)) {
            // The integer default is 1, not 0, so an unset integer cannot be told apart from a
            // stored 1.
            return pref.getInt(key, 1);
        } else if (TYPE_BOOLEAN.equals(type)) {
            return pref.getBoolean(key, false);
        } else if (TYPE_FLOAT.equals(type)) {
            return pref.getFloat(key, 0);
        } else if (TYPE_LONG.equals(type)) {
            return pref.getLong(key, 0L);
        }
        return null;
    }

    private static final String SOUND = "isSoundClose";

    public static boolean isSoundClosed(Context context) {
        // Unboxing here cannot hit null, because the boolean branch always returns a value. An
        // unset flag reads as false.
        boolean isSoundClose = (Boolean) getValue(context, SOUND, TYPE_BOOLEAN);
        return isSoundClose;
    }

    public static void setSoundClosed(Context context, boolean isSoundClose) {
        putValue(context, SOUND, isSoundClose, TYPE_BOOLEAN);
    }

    private static final String VIBRATOR = "isVibrator";

    public static boolean isVibrator(Context context) {
        boolean isVibrator = (Boolean) getValue(context, VIBRATOR, TYPE_BOOLEAN);
        return isVibrator;
    }

    public static void setVibrator(Context context, boolean isVibrator) {
        putValue(context, VIBRATOR, isVibrator, TYPE_BOOLEAN);
    }

}
