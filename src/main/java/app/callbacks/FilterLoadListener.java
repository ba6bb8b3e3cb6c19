/*
 * Glide request listener for the filter screen. A failed load closes the progress dialog if it is
 * up, and neither callback consumes the event, so Glide goes on to the target.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renvezo.picspro.dashboard.FilterActivity;

public final class FilterLoadListener implements RequestListener<Bitmap> {
    public final FilterActivity activity;

    public FilterLoadListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        // A successful load does not close the dialog here, only a failure does.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        return false;
    }
}
