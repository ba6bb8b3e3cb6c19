// Stand-in for Google Mobile Ads' RewardedAd (the library is not served): a load answers later, on
// the main looper, with a loaded ad; show reports shown, then (posted) the reward and the dismissal.
// The reward is granted only after a test's own call to setRewardForTests(true); by default the
// viewer earns nothing, so whatever the reward unlocks stays locked.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
    private static boolean rewardForTests = false;

    private final String adUnitId;
    private FullScreenContentCallback callback;

    private RewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /** For tests only: whether watching a rewarded ad earns its reward. */
    public static void setRewardForTests(boolean granted) {
        rewardForTests = granted;
    }

    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            RewardedAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(
                () -> loadCallback.onAdLoaded(new RewardedAd(adUnitId)));
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener rewardListener) {
        Log.i("RewardedAd", "showing " + adUnitId + ", reward " + rewardForTests);
        final FullScreenContentCallback cb = callback;
        final boolean earned = rewardForTests;
        cb.onAdShowedFullScreenContent();
        cb.onAdImpression();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (earned) {
                rewardListener.onUserEarnedReward(new RewardItem() {
                });
            }
            cb.onAdDismissedFullScreenContent();
        });
    }
}
