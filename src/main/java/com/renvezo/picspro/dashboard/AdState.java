package com.renvezo.picspro.dashboard;

import android.os.CountDownTimer;

/**
 * Whether an interstitial may show now, shared by every screen, and the timer started when one
 * was loaded.
 */
public class AdState {
    /**
     * Starts true, so an ad may show before any timer has run.
     */
    public static boolean adEnabled = true;
    public static CountDownTimer adTimer;
}
