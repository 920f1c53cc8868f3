/*
 * Wraps one named private SharedPreferences file with typed getters and putters that refuse null
 * or empty keys. It also recovers when a stored value has the wrong type. A failing read removes
 * the entry and returns the caller's default, and a failing write removes the entry and repeats
 * the same write. Every write and removal goes through commit, which saves before returning and
 * reports whether it succeeded.
 */
package com.elrovio.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

public class PrefsWrapper {

    private SharedPreferences preferences;

    public PrefsWrapper(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defaultValue) {
        // A null or empty key skips the file and returns defaultValue.
        if (!TextUtils.isEmpty(key)) {
            try {
                return preferences.getInt(key, defaultValue);
            } catch (Exception e) {
                // SharedPreferences throws ClassCastException when the key holds another type,
                // such as a string read with getInt. Dropping the entry makes later reads return
                // the default. getLong, getString and getBoolean follow the same pattern.
                e.printStackTrace();
                remove(key);
            }
        }

        return defaultValue;
    }

    public long getLong(String key, long defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                return preferences.getLong(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                remove(key);
            }
        }

        return defaultValue;
    }

    public String getString(String key, String defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                return preferences.getString(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                remove(key);
            }
        }

        return defaultValue;
    }

    public boolean remove(String key) {
        // Returns false for an empty key; otherwise it returns the commit result.
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        Editor editor = preferences.edit();
        editor.remove(key);
        return editor.commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        if (!TextUtils.isEmpty(key)) {
            try {
                return preferences.getBoolean(key, defaultValue);
            } catch (Exception e) {
                e.printStackTrace();
                remove(key);
            }
        }

        return defaultValue;
    }

    public boolean putInt(String key, int value) {
        // Empty keys are refused with false before any editor is opened.
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        try {
            Editor editor = preferences.edit();
            editor.putInt(key, value);

            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            // After removing the key, the method calls itself with the same arguments, so the
            // retry writes into an entry that no longer exists.
            remove(key);
            return putInt(key, value);
        }
    }

    public boolean putLong(String key, long value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        try {
            Editor editor = preferences.edit();
            editor.putLong(key, value);

            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            // Same remove-then-repeat recovery as putInt.
            remove(key);
            return putLong(key, value);
        }
    }

    public boolean putString(String key, String value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        try {
            Editor editor = preferences.edit();
            editor.putString(key, value);

            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            // Same remove-then-repeat recovery as putInt.
            remove(key);
            return putString(key, value);
        }
    }

    public boolean putBoolean(String key, boolean value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        try {
            Editor editor = preferences.edit();
            editor.putBoolean(key, value);

            return editor.commit();
        } catch (Exception e) {
            e.printStackTrace();
            // Same remove-then-repeat recovery as putInt.
            remove(key);
            return putBoolean(key, value);
        }
    }

}
