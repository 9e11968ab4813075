/*
 * Thin wrapper around the app's one SharedPreferences file. getInstance binds the wrapper to the
 * application context, so any Activity or Fragment may be passed in without being kept alive by
 * it; Android itself caches the preferences object, so a wrapper costs nothing to make. Writes use
 * apply, so they return at once and reach disk in the background; reads see the new value
 * immediately.
 */
package com.pelrolia.gaokaoexam.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelrolia.gaokaoexam.app.AppContext;

public class SPUtils {

    private static final String SP_NAME = "gaokao_exam_config";

    private final SharedPreferences mPreferences;

    private SPUtils(Context context) {
        mPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The context only serves to reach the application context the first time; when it is null
     * the Application instance from AppContext is used instead.
     */
    public static SPUtils getInstance(Context context) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null) {
            appContext = context != null ? context : AppContext.getInstance();
        }
        return new SPUtils(appContext);
    }

    public void putString(String key, String value) {
        mPreferences.edit().putString(key, value).apply();
    }

    public String getString(String key, String defValue) {
        return mPreferences.getString(key, defValue);
    }

    public void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        mPreferences.edit().putBoolean(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public boolean contains(String key) {
        return mPreferences.contains(key);
    }

    public void remove(String... keys) {
        SharedPreferences.Editor editor = mPreferences.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }
}
