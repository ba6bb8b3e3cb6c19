package com.renvezo.picspro.dashboard;

import android.os.CountDownTimer;

/**
 * Started when an interstitial is loaded and cancelled when it shows; when it runs out, ads are
 * allowed again.
 */
public class AdCooldownTimer extends CountDownTimer {

    public AdCooldownTimer() {
        // A fixed 20-second window. The ticks each second do nothing.
        super(20000, 1000);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // Only finishing re-enables ads. A cancelled timer never does.
        AdState.adEnabled = true;
    }
}
