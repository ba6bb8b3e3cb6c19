package app.callbacks;

import android.graphics.Bitmap;

import app.load.LoadCallback;

import com.renvezo.picspro.dashboard.FilterActivity;

/**
 * Load callback for FilterActivity; it only dismisses the progress dialog once loading ends.
 */
public final class FilterLoadListener implements LoadCallback<Bitmap> {
    public final FilterActivity activity;

    public FilterLoadListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
    }

    @Override
    public final void onLoadFinished() {
        FilterActivity activity = this.activity;
        // Checks isShowing so a second completion does not dismiss the dialog twice.
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
    }
}
