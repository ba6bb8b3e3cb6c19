package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnFailureListener;

/**
 * Failure listener of the drip screen's segmentation: hides the loader and tells the user.
 */
public final class DripEffectErrorListener implements OnFailureListener {

    public final DripEffectActivity activity;

    public DripEffectErrorListener(final DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Exception err) {
        // Only the loader view is hidden. The exception itself is not logged.
        this.activity.loaderView.setVisibility(View.GONE);
        Toast.makeText(this.activity, "Fail", Toast.LENGTH_SHORT).show();
    }
}
