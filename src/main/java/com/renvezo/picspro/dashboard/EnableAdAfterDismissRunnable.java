/*
 * Turns interstitials back on; showInterstitialAd posts it when a dismissed ad's cooldown ends.
 */
package com.renvezo.picspro.dashboard;

public final class EnableAdAfterDismissRunnable implements Runnable {
    @Override
    public final void run() {

        AdState.adEnabled = true;
    }
}
