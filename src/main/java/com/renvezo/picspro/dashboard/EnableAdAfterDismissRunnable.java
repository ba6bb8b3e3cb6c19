package com.renvezo.picspro.dashboard;

import i7.AdState;

/**
 * Runs after an ad is dismissed to end the ad cooldown.
 */
public final class EnableAdAfterDismissRunnable implements Runnable {
    @Override
    public final void run() {

        AdState.adEnabled = true;
    }
}
