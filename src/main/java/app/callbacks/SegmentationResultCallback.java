/*
 * Receives the image segmentation result for NeonEffectActivity and scales the foreground so its
 * longer side is 1080 pixels. It stores the result as resultBitmap and shows it in the shared mask
 * view, then posts NeonPrepareRunnable to the brush view to set up drawing. A null result only
 * shows a short failure toast.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.renvezo.picspro.dashboard.NeonEffectActivity;

/**
 * Scales the segmented result and adds to activity's drawing layout in NeonEffectActivity
 */

public final class SegmentationResultCallback implements OnSuccessListener<MLImageSegmentation> {
    public final NeonEffectActivity activity;

    public SegmentationResultCallback(NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(MLImageSegmentation segmentation) {
        if (segmentation != null) {
            // Acquire the foreground image without a background after segmentation.
            Bitmap foreground = segmentation.getForeground();

            // Fit the foreground to 1080 pixels on its longer side.
            int width = foreground.getWidth();
            int height = foreground.getHeight();
            int newWidth = 1080;
            int newHeight;
            // Landscape or square: width becomes 1080 and height keeps the ratio. For example,
            // 2000x1500 gives 1080x810.
            if (width >= height) {
                newHeight = height * 1080 / width;
                if (newHeight > 1080) {
                    newWidth = 1166400 / newHeight;
                    newHeight = 1080;
                }
            } else {
                // Portrait: height becomes 1080 and width keeps the ratio. For example, 1500x2000
                // gives scaledWidth 810, so the result is 810x1080. The constant 1166400 is 1080
                // times 1080.
                int scaledWidth = width * 1080 / height;
                if (scaledWidth > 1080) {
                    newHeight = 1166400 / scaledWidth;
                } else {
                    newHeight = 1080;
                    newWidth = scaledWidth;
                }
            }

            // Filtered scaling smooths the resized foreground; later steps see this scaled copy as
            // resultBitmap.
            activity.resultBitmap = Bitmap.createScaledBitmap(foreground, newWidth, newHeight, true);
            NeonEffectActivity.maskImageView.setImageBitmap(activity.resultBitmap);

            // Posting defers brush setup until the brush view's queue runs it, after the mask
            // image has been set.
            activity.brushView.post(new NeonPrepareRunnable(activity));
        } else {
            Toast.makeText(activity.getApplicationContext(), "Fail", Toast.LENGTH_SHORT).show();
        }
    }
}
