package com.renvezo.picspro.utils;

import android.content.SharedPreferences;

/**
 * The app's default preferences: the ads time written by the splash screen and the enabled flag
 * cleared on exit.
 */
public class PreferenceHelper {
    public final SharedPreferences sharedPreferences;

    public PreferenceHelper(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public void setEnabled(boolean enabled) {
        // apply() writes to disk in the background; the value in memory changes at once.
        sharedPreferences.edit().putBoolean("enabled", enabled).apply();
    }
}
