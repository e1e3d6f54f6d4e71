/*
 * Writes string values to the private share_data preferences file.
 */
package com.common.lib.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesUtils {
    public static final String FILE_NAME = "share_data";
    private SharedPreferences sharedPreferences;

    private SharedPreferencesUtils(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtils getInstance(Context context) {
        // Builds a new wrapper on each call; all of them use the same file.
        return new SharedPreferencesUtils(context);
    }

    public void saveData(String key, String value) {
        // apply writes to disk in the background, so the call returns at once.
        sharedPreferences.edit().putString(key, value).apply();
    }
}
