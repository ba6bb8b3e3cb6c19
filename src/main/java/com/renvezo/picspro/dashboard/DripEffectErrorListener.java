package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.Toast;

import a9.AsyncErrorListener;

/**
 * Failure listener of the drip screen's segmentation: hides the loader and tells the user.
 */
public final class DripEffectErrorListener implements AsyncErrorListener {

    public final DripEffectActivity activity;

    public DripEffectErrorListener(final DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Exception err) {
        this.activity.loaderView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Fail", Toast.LENGTH_SHORT).show();
    }
}
