/*
 * Listens to a native ad load on behalf of MainActivity and, when the ad arrives, makes the
 * activity's native ad container visible; a failed load changes nothing on screen.
 */
package app.callbacks;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.renvezo.picspro.dashboard.MainActivity;

/** Shows the native ad container. */
public final class AdLoadCallback extends AdListener {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
