/*
 * Starts segmentation for NeonEffectActivity once Glide delivers the source bitmap. The bitmap is
 * kept as previewBitmap and shown in the shared back view. An image segmentation analyzer is
 * created, stored on the activity and run on the frame asynchronously. Success continues in
 * SegmentationResultCallback, which posts NeonPrepareRunnable; failure goes to NeonErrorCallback.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.MLAnalyzerFactory;
import com.huawei.hms.mlsdk.common.MLFrame;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentation;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationAnalyzer;
import com.huawei.hms.mlsdk.imgseg.MLImageSegmentationSetting;
import com.renvezo.picspro.dashboard.NeonEffectActivity;
import com.renvezo.picspro.dashboard.NeonErrorCallback;

/**
 * Starts the segmentation process in ML kit
 */
public final class SegmentationStartCallback extends CustomTarget<Bitmap> {
    public final NeonEffectActivity activity;

    public SegmentationStartCallback(NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        segmentImage(activity, bitmap);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {
    }

    private void segmentImage(
            final NeonEffectActivity instance, Bitmap bitmap)
    {
        // Saved before analysis starts because NeonPrepareRunnable later copies previewBitmap into
        // stickerBitmap.
        instance.previewBitmap = bitmap;
        NeonEffectActivity.originalBackView.setImageBitmap(bitmap);
        MLImageSegmentationSetting setting =
                new MLImageSegmentationSetting.Factory().setAnalyzerType(0).create();
        // Create an image segmentation analyzer.
        MLImageSegmentationAnalyzer analyzer =
                MLAnalyzerFactory.getInstance().getImageSegmentationAnalyzer(setting);
        // Kept on the activity so it stays reachable there after this method returns while the
        // analysis runs.
        instance.segmentationAnalyzer = analyzer;

        // Create an MLFrame object using the bitmap, which is the image data in bitmap format.
        MLFrame mlFrame = new MLFrame.Creator().setBitmap(bitmap).create();

        // Returns a task at once; the listeners attached next receive the outcome later.
        final Task<MLImageSegmentation> task = analyzer.asyncAnalyseFrame(mlFrame);

        task.addOnSuccessListener(new SegmentationResultCallback(instance));
        task.addOnFailureListener(new NeonErrorCallback(instance));
    }
}
