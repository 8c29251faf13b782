package cn.jalmetia.wfenxiao.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper. The one-argument form is the app-wide file; with a token the values
 * belong to that user (a file per token). A missing value reads as null or 0.
 */
public class PrefHelper {
    private static final String DEFAULT_NAME = "wfenxiao";

    private final SharedPreferences preferences;

    public PrefHelper(Context context) {
        this(context, null, null);
    }

    /**
     * @param name  the file name, or null for the app's default one
     * @param token the user's access token, or null for values not tied to a user
     */
    public PrefHelper(Context context, String name, String token) {
        String fileName = name != null ? name : DEFAULT_NAME;
        if (token != null) {
            fileName = fileName + "_" + token;
        }
        preferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String get(String key) {
        return preferences.getString(key, null);
    }

    public void set(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }
}
