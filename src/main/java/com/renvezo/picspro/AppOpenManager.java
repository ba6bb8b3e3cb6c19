package com.renvezo.picspro;

import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Holds the app open ad the splash screen shows before the main screen; it stays null until one
 * is loaded.
 */
public class AppOpenManager {
    /**
     * Static and shared. Readers must check for null before showing it.
     */
    public static AppOpenAd appOpenAd;

    /**
     * Told when the app open ad is dismissed or fails to show.
     */
    public interface Listener {
        void onAdFinished();
    }
}
