package app.callbacks;

import android.graphics.Bitmap;

import app.load.LoadCallback;

import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

/**
 * Same behaviour as AutoCutLoadListener, kept as a separate callback for the finished cut-out
 * step.
 */
public final class AutoCutDoneListener implements LoadCallback<Bitmap> {
    public final ImageAutoCutActivity activity;

    public AutoCutDoneListener(ImageAutoCutActivity activity) {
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
