/*
 * Handles the rewarded ad load on the save screen. A loaded ad is stored on the activity, the
 * watermark layout is shown and the ad gets its full-screen callback; a failed load clears the
 * stored ad and falls back to loading an interstitial ad.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import app.callbacks.SaveLifecycleCallback;

public final class SaveActivityCallback extends RewardedAdLoadCallback {
    public final SaveActivity activity;

    public SaveActivityCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded(RewardedAd o) {
        RewardedAd rewardedAd = o;
        this.activity.rewardedAd = rewardedAd;
        this.activity.waterMarkLayout.setVisibility(View.VISIBLE);
        this.activity.rewardedAd.setFullScreenContentCallback(new SaveLifecycleCallback(activity));
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        this.activity.rewardedAd = null;
        this.activity.loadInterstitialAd();
    }
}
