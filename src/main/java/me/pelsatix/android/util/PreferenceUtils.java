/*
 * Reads and writes single values in one private preferences file. get picks the typed getter from
 * its default value, and put picks the typed setter from the runtime class of the value. remove
 * deletes a key. Each call opens the file through the context, and every write goes through apply,
 * so memory changes at once and the disk write happens in the background.
 */
package me.pelsatix.android.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed get/put/remove over the library's own shared-preferences file; the type of the default
 * value chooses how a key is read.
 */
public class PreferenceUtils {

    private static final String PREFERENCE_NAME = "pelsatix_preference";

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The default's type, not the stored value, picks the getter: a key written as an Integer but
     * read with a Long default makes SharedPreferences throw ClassCastException. The result is
     * cast to T unchecked, and a null default goes down the string branch.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(Context context, String key, T defaultValue) {
        SharedPreferences preferences = getPreferences(context);
        Object value;
        if (defaultValue instanceof Boolean) {
            value = preferences.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            value = preferences.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = preferences.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = preferences.getFloat(key, (Float) defaultValue);
        } else {
            value = preferences.getString(key, (String) defaultValue);
        }
        return (T) value;
    }

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text, and null is stored as a null string,
            // which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void remove(Context context, String key) {
        getPreferences(context).edit().remove(key).apply();
    }
}
