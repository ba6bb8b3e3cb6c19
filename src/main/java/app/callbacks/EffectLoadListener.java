/*
 * Glide request listener for the effect screen that closes its progress dialog when a bitmap load
 * fails. Both callbacks return false, so the target still receives the bitmap or the error.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvezo.picspro.dashboard.EffectActivity;

public final class EffectLoadListener implements RequestListener<Bitmap> {
    public final EffectActivity activity;

    public EffectLoadListener(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // The isShowing check skips the dismiss when the dialog is already closed.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        return false;
    }
}
