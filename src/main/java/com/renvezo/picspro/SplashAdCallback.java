package com.renvezo.picspro;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Tells the splash screen's listener when its app open ad is over, whether dismissed or not shown.
 */
public class SplashAdCallback extends FullScreenContentCallback {
    /**
     * Must be non-null, since both callbacks call it without a check.
     */
    public final AppOpenManager.Listener listener;

    public SplashAdCallback(AppOpenManager.Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        listener.onAdFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        listener.onAdFinished();
    }
}
