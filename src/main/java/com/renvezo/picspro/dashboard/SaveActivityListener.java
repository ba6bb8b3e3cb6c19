package com.renvezo.picspro.dashboard;

/**
 * Tracks interstitial ad state for SaveActivity.
 */
public final class SaveActivityListener extends c4.i_2 {
    public final SaveActivity.AdCallback parent;

    public SaveActivityListener(SaveActivity.AdCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void j() {
        // Static flag, shared by all activities.
        BaseActivity.adShowing = true;
    }

    @Override
    public final void g() {
        BaseActivity.adShowing = false;
        // Cleared so the same ad is not shown twice.
        this.parent.saveActivity.interstitialAd2 = null;
        // Saving without the watermark happens only after the ad is closed.
        this.parent.saveActivity.saveWithoutWaterMark();
    }

    @Override
    public final void h() {
        this.parent.saveActivity.interstitialAd2 = null;
    }
}
