/*
 * Follows the full-screen lifecycle of the activity's interstitialAd2 and keeps the shared
 * BaseActivity.adShowing flag set only while the ad is on screen.
 */
package com.renvezo.picspro.dashboard;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SaveActivityListener extends FullScreenContentCallback {
    public final SaveActivity.AdCallback parent;

    public SaveActivityListener(SaveActivity.AdCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        BaseActivity.adShowing = true;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        BaseActivity.adShowing = false;
        this.parent.saveActivity.interstitialAd2 = null;
        // Only a dismissed ad leads on to the save without a watermark; a failure to show just
        // clears the ad.
        this.parent.saveActivity.saveWithoutWaterMark();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.parent.saveActivity.interstitialAd2 = null;
    }
}
