/*
 * Shows a seek value as two-digit text and uses it to set the effect image's alpha.
 */
package com.renvezo.picspro.dashboard;

import listeners.SeekListener;

public final class EffectSeekListener implements SeekListener {

    public final EffectActivity activity;

    public EffectSeekListener(final EffectActivity activity) {
        this.activity = activity;
    }

    public void onProgress(float progress) {
        int rounded = Math.round(progress);
        // Pads values below ten: 5.4 rounds to 5 and shows "05", while 12.6 shows "13".
        String percentageText = (rounded < 10) ? "0" + Math.round(progress) : String.valueOf(Math.round(progress));
        this.activity.seekProgress.setText(percentageText);

        // The cast binds to progress before the doubling, so 50.7 becomes 50 and the alpha becomes
        // 100.
        this.activity.effectImage.setImageAlpha((int) progress*2);
    }
}
