/*
 * Shows the foreground of a segmentation result in the drip activity's user image, or a short
 * "Fail" toast when the result is null. The loader view is hidden on both paths.
 */
package com.renvezo.picspro.dashboard;

import android.view.View;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

public final class DripSegmentationCallback implements OnSuccessListener<MLImageSegmentation> {

    public final DripEffectActivity activity;

    public DripSegmentationCallback(final DripEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MLImageSegmentation segmentation) {
        if (segmentation != null) {
            this.activity.userImage.setImageBitmap(segmentation.getForeground());
        } else {
            Toast.makeText(this.activity, "Fail", Toast.LENGTH_SHORT).show();
        }
        // GONE rather than INVISIBLE, so the loader also gives up its layout space.
        this.activity.loaderView.setVisibility(View.GONE);
    }
}
