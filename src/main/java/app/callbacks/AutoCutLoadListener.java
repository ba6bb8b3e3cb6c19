package app.callbacks;

import android.graphics.Bitmap;

import app.load.LoadCallback;

import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

/**
 * On load completion it only hides the auto-cut loader; the bitmap result is not used.
 */
public final class AutoCutLoadListener implements LoadCallback<Bitmap> {
    public final ImageAutoCutActivity activity;

    public AutoCutLoadListener(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
    }

    @Override
    public final void onLoadFinished() {
        activity.hideLoader();
    }
}
