package app.callbacks;

import com.renvezo.picspro.AppOpenManager;
import com.renvezo.picspro.dashboard.SplashScreenActivity;

/**
 * Holds the splash activity for AppOpenManager callbacks; it overrides no listener methods itself.
 */
public final class AppOpenListener implements AppOpenManager.Listener {
    public final SplashScreenActivity activity;

    public AppOpenListener(SplashScreenActivity activity) {
        this.activity = activity;
    }
}
