/*
 * Decides what the splash screen does next. If AppOpenManager holds a loaded app open ad, a
 * SplashAdCallback wrapping an AppOpenListener for this activity is attached and the ad is shown.
 * Otherwise MainActivity starts at once and the splash activity finishes.
 */
package app.callbacks;

import android.content.Intent;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.renvezo.picspro.AppOpenManager;
import com.renvezo.picspro.SplashAdCallback;
import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.dashboard.SplashScreenActivity;

public final class SplashRunnable implements Runnable {
    public final SplashScreenActivity activity;

    public SplashRunnable(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AppOpenListener continueCallback = new AppOpenListener(activity);
        AppOpenAd appOpenAd = AppOpenManager.appOpenAd;
        if (appOpenAd != null) {
            // The callback is attached before show so the ad's full-screen events reach it; moving
            // on from the splash is then left to that callback.
            appOpenAd.setFullScreenContentCallback(new SplashAdCallback(continueCallback));
            AppOpenManager.appOpenAd.show(activity);
        } else {
            // No app open ad available: go straight to the main screen.
            activity.startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the splash from the back stack, so pressing back in MainActivity
            // does not return to it.
            activity.finish();
        }
    }
}
