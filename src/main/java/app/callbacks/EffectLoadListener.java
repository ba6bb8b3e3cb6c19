package app.callbacks;

import android.graphics.Bitmap;

import app.load.LoadCallback;

import com.renvezo.picspro.dashboard.EffectActivity;

/**
 * Load callback for EffectActivity; the result is ignored and only completion matters.
 */
public final class EffectLoadListener implements LoadCallback<Bitmap> {
    public final EffectActivity activity;

    public EffectLoadListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
    }

    @Override
    public final void onLoadFinished() {
        EffectActivity activity = this.activity;
        // Guarded so a dialog that is already dismissed is not dismissed again.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
