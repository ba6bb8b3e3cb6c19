/*
 * Reacts to a full-screen ad closing on SaveActivity. When the reward flag has been set, dismissal
 * triggers a save without the watermark; the other ad events are ignored.
 */
package app.callbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.renvezo.picspro.dashboard.SaveActivity;

public final class SaveLifecycleCallback extends FullScreenContentCallback {
    public final SaveActivity activity;
    public SaveLifecycleCallback(SaveActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // Checked at dismissal rather than at reward time, so the save runs after the ad has left
        // the screen. Closing the ad without earning a reward saves nothing here.
        if (activity.rewardGranted)
            activity.saveWithoutWaterMark();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {

    }

    @Override
    public final void onAdImpression() {

    }

    @Override
    public final void onAdShowedFullScreenContent() {

    }
}
