package app.callbacks;

import android.view.View;

import com.renvezo.picspro.dashboard.MainActivity;

/** Shows the native ad container. */
public final class AdLoadCallback extends c4.c_2 {
    /**
     * Held so a successful load can reveal the container owned by the activity.
     */
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void e() {
        activity.nativeAdContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public final void c(c4.j_2 loadAdError) {
    }
}
