package app.callbacks;

import android.content.Intent;

import com.renvezo.picspro.AppOpenManager;
import com.renvezo.picspro.dashboard.MainActivity;
import com.renvezo.picspro.dashboard.SplashScreenActivity;

/**
 * Holds the splash activity for AppOpenManager callbacks; once the app open ad is done it goes on
 * to the main screen.
 */
public final class AppOpenListener implements AppOpenManager.Listener {
    public final SplashScreenActivity activity;

    public AppOpenListener(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFinished() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
