package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Error listener for the neon screen; any async failure ends the loading state and tells the user.
 */
public final class NeonErrorCallback implements OnFailureListener {

    public final NeonEffectActivity activity;

    public NeonErrorCallback(final NeonEffectActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles asynchronous errors by hiding the loader and showing a toast.
     *
     * @param err the exception thrown
     */
    @Override
    public void onFailure(Exception err) {
        this.activity.loaderView.setVisibility(View.GONE);
        // Uses the application context so the toast does not depend on the activity window.
        Toast.makeText(this.activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();

    }
}
