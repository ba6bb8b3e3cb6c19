/*
 * Turns interstitials back on; loadInterstitialAd posts it after a failed load's cooldown.
 */
package com.renvezo.picspro.dashboard;

public final class EnableAdRunnable implements Runnable {
    @Override
    public final void run() {

        AdState.adEnabled = true;
    }
}
