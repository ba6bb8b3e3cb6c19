/*
 * Prepares the neon brush screen once segmentation has produced a result. It resets the shared
 * touch points, uses the preview bitmap as the working sticker bitmap, and wires the brush so that
 * each finished stroke runs a NeonImageProcessTask over the drawn paths. If a bitmap is present,
 * it also shows it in the brush view and runs one pass at once. SegmentationResultCallback posts
 * it to brushView, so it runs on the UI thread.
 */
package app.callbacks;

import android.graphics.Bitmap;

import com.renvezo.picspro.dashboard.NeonEffectActivity;
import com.renvezo.picspro.dashboard.NeonImageProcessTask;
import com.renvezo.picspro.neonview.utils.CustomBrush;

import java.util.HashSet;

import listeners.ColorEffectListener;

public final class NeonPrepareRunnable implements Runnable {
    public final NeonEffectActivity activity;

    public NeonPrepareRunnable(NeonEffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // touchPoints is static, so clearing it drops points left from an earlier image before new
        // strokes are recorded.
        NeonEffectActivity.touchPoints.clear();
        // This is the original image stored by SegmentationStartCallback, not the segmented
        // resultBitmap.
        activity.stickerBitmap = activity.previewBitmap;
        activity.colorAdapterHelper = new ColorEffectListener();
        activity.brushView.setDrawFinishedHadler(new CustomBrush.DrawFinishedHandler() {
            @Override
            public final void onPathFinished(HashSet paths) {
                // Reads activity.stickerBitmap when the stroke ends, so it uses whichever bitmap
                // is current at that moment.
                NeonImageProcessTask neonImageProcessTask = new NeonImageProcessTask(activity, activity.getAssets(),
                        activity.stickerBitmap, paths);
                neonImageProcessTask.execute(activity.stickerBitmap);
            }
        });

        // Returning here still leaves the stroke handler installed; only the preview and the
        // initial pass are skipped.
        if (activity.stickerBitmap == null) {
            return;
        }

        activity.brushView.setImageBitmap(activity.stickerBitmap);

        // The initial pass gets an empty path set, since nothing has been drawn yet.
        HashSet touchPoints = new HashSet();
        NeonImageProcessTask neonImageProcessTask =
                new NeonImageProcessTask(activity, activity.getAssets(), activity.stickerBitmap, touchPoints);
        neonImageProcessTask.execute(new Bitmap[]{activity.stickerBitmap});

        activity.brushView.setGravity(4);
    }
}
