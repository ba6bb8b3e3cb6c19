/*
 * Shows the foreground of an image segmentation result in the auto-cut activity's user image, or a
 * short "Fail" toast when the result is null, and hides the loader on both paths.
 */
package com.renvezo.picspro.dashboard;

import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;

public final class AutoCutSegmentationCallback implements OnSuccessListener<MLImageSegmentation> {

    public final ImageAutoCutActivity activity;

    public AutoCutSegmentationCallback(final ImageAutoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(MLImageSegmentation segmentation) {
        if (segmentation != null) {
            this.activity.userImage.setImageBitmap(segmentation.getForeground());
        } else {
            Toast.makeText(this.activity, "Fail", Toast.LENGTH_SHORT).show();
        }
        // Runs after either branch, so a null result still clears the loader.
        this.activity.hideLoader();
    }
}
