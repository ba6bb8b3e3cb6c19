/*
 * Glide request listener for the auto-cut screen. A failed bitmap load hides that activity's
 * loader. Both callbacks return false, so Glide still hands the bitmap or the error to the
 * request's target.
 */
package app.callbacks;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

public final class AutoCutDoneListener implements RequestListener<Bitmap> {
    public final ImageAutoCutActivity activity;

    public AutoCutDoneListener(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(@NonNull Bitmap resource, @NonNull Object model, Target<Bitmap> target, @NonNull DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves delivery to the target as usual, and the loader is not touched on
        // success.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, @NonNull Target<Bitmap> target, boolean isFirstResource) {
        activity.hideLoader();
        return false;
    }
}
