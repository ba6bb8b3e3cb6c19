package app.callbacks;

import android.widget.Toast;

import a9.AsyncErrorListener;

import com.renvezo.picspro.dashboard.ImageAutoCutActivity;

/**
 * Error path for the auto-cut task; it hides the loader so the screen is not left blocked, then
 * shows a short toast.
 */
public final class CutoutFailureListener implements AsyncErrorListener {
    public final ImageAutoCutActivity activity;

    public CutoutFailureListener(ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Exception exception) {
        activity.hideLoader();
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(activity, "Fail", 0).show();
    }
}
