/*
 * Checks, under Robolectric, two rules the shared activity base keeps: a click gate that admits
 * one click per 1500 ms, and ad loading that stops after four failed loads. FailingBanner stands
 * in for the real banner, so every load fails at once through the listener it captured, and the
 * test can count the loads. The interstitial test switches on a test failure mode of the ad
 * library. That switch is static, so it is switched off in finally to keep it from leaking into
 * later tests.
 */
package com.renvezo.picspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.renvezo.picspro.dashboard.AdState;
import com.renvezo.picspro.dashboard.BaseActivity;
import com.renvezo.picspro.dashboard.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/** The rules the main screen rests on: click debounce and ad load retries. */
@RunWith(RobolectricTestRunner.class)
public class CoreRulesTest {

    /** A banner whose every load fails, counting the loads. */
    static class FailingBanner extends AdView {
        /**
         * Number of loadAd calls; the test expects the count to stop at 4.
         */
        int loads;
        AdListener listener;

        FailingBanner(Context context) {
            super(context, null);
        }

        @Override
        public void setAdListener(AdListener adListener) {
            // Stored instead of passed to super so loadAd can call it directly; loadAd throws a
            // NullPointerException if no listener was set first.
            listener = adListener;
        }

        @Override
        public void loadAd(AdRequest adRequest) {
            loads++;
            // The failure reaches the listener before loadAd returns, so the test can read the
            // count right after loadBannerAd without idling the looper.
            listener.onAdFailedToLoad(new LoadAdError());
        }
    }

    @Test
    public void clicksAreAcceptedOncePer1500Ms() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertTrue(activity.isClickAllowed());
        // The first click at time 0 is accepted; at 1400 ms the window is still closed, and 100 ms
        // more reaches 1500 ms, where a click is allowed again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertFalse(activity.isClickAllowed());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(activity.isClickAllowed());
    }

    @Test
    public void bannerIsLoadedFourTimesAtMostAndHiddenWhileFailing() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        FailingBanner banner = new FailingBanner(activity);
        activity.loadBannerAd(banner);
        assertEquals(4, banner.loads);
        assertEquals(View.GONE, banner.getVisibility());
        // The retry counter is static on BaseActivity and is expected back at 0 after giving up,
        // so a later load starts a fresh set of tries.
        assertEquals(0, BaseActivity.bannerRetryCount);
    }

    @Test
    public void interstitialIsLoadedFourTimesAtMostAndAdsPauseAfterFailing() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        InterstitialAd.setFailLoadsForTests(true);
        try {
            // Static, so it is cleared to start with no loaded interstitial.
            BaseActivity.interstitialAd = null;
            ShadowLog.clear();
            activity.loadInterstitialAd();
            shadowOf(Looper.getMainLooper()).idle();
            // Failed loads are counted by the ad library's log lines under this tag, cleared just
            // before the load.
            assertEquals(4, ShadowLog.getLogsForTag("InterstitialAd").size());
            assertFalse(AdState.adEnabled);
            assertEquals(0, BaseActivity.interstitialRetryCount);
            // Ads stay paused right after the failures and are enabled again within 20 s of looper
            // time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
            assertTrue(AdState.adEnabled);
        } finally {
            InterstitialAd.setFailLoadsForTests(false);
        }
    }
}
