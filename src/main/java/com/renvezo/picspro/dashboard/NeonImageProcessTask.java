/*
 * Background task that builds the neon cut-out of a photo and then prepares the neon editing
 * screen. doInBackground either reuses the cached source and result of the activity's
 * ColorEffectListener or scales the photo so its longer side is 513 pixels and renders a new mask.
 * Either way the result is resized to the source size and stored back in the helper's lastSource
 * and lastResult. onPostExecute runs on the main thread. It layers the result with the sticker
 * bitmap, builds the activity's mask, source, result and background bitmaps, and shows the
 * background in the brush view. The cache lives in the shared helper, so each run sees what the
 * previous run stored.
 */
package com.renvezo.picspro.dashboard;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import com.renvezo.picspro.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import display.BitmapScaler;
import display.DisplayUtils;
import listeners.ColorEffectListener;

public final class NeonImageProcessTask extends AsyncTask<Bitmap, Void, Bitmap> {

    public final NeonEffectActivity activity;
    public final Bitmap sourceBitmap;
    /**
     * Touch points passed to applyPoints in the reuse branch only.
     */
    public final Set _points;

    public NeonImageProcessTask(final NeonEffectActivity activity, AssetManager manager,
                                 Bitmap sourceBitmap, HashSet points) {
        this.activity = activity;
        this.sourceBitmap = sourceBitmap;
        this._points = points;
    }

    @Override
    public Bitmap doInBackground(Bitmap... params) {
        ColorEffectListener colorHelper;

        synchronized(ColorEffectListener.class) {
            synchronized(ColorEffectListener.class) {
                synchronized(ColorEffectListener.class) {
                    synchronized(ColorEffectListener.class) {
                        // A static field, so it names the activity of the most recent task to run.
                        ColorEffectListener.hostActivity = this.activity;
                    }
                }
            }
        }

        // The activity's helper; its lastSource and lastResult fields carry the cache from one run
        // to the next.
        colorHelper = this.activity.colorAdapterHelper;


        Bitmap workingSource = sourceBitmap;

        Bitmap resultBitmap;
        // A source equal to the cached one reuses the cached pair: the points go onto the cached
        // result, which is resized below.
        if (workingSource.equals(colorHelper.lastSource)) {
            // Reuse needs both cached bitmaps. Without them only the second applyPoints runs, and
            // the result is whatever lastResult holds.
            if (colorHelper.lastResult != null && colorHelper.lastSource != null) {
                colorHelper.applyPoints(colorHelper.lastResult, _points);
                workingSource = colorHelper.lastSource;
            }
            colorHelper.applyPoints(null, _points);
            resultBitmap = colorHelper.lastResult;
        } else {
            // Scales the longer side to 513: a 1026 by 2052 photo gives scale 0.25 and a 257 by
            // 513 bitmap, because 256.5 rounds up.
            float targetSize = 513.0F;
            float scale = targetSize / (float)Math.max(workingSource.getWidth(), workingSource.getHeight());
            int targetWidth = Math.round((float)workingSource.getWidth() * scale);
            int targetHeight = Math.round((float)workingSource.getHeight() * scale);
            Bitmap scaledBitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(scaledBitmap);
            // Drawing the full source rect into the full target rect scales the whole image in a
            // single pass.
            canvas.drawBitmap(workingSource, new Rect(0, 0, workingSource.getWidth(), workingSource.getHeight()), new Rect(0, 0, targetWidth, targetHeight), null);

            Bitmap processedResult = null;
            int width = scaledBitmap.getWidth();
            int height = scaledBitmap.getHeight();

            // When this test fails, processedResult stays null and no mask is rendered.
            if (width <= 513 && height <= 513) {
                int totalPixels = width * height;
                int[] pixelsARGB = new int[totalPixels];
                byte[] pixelsRGB = new byte[totalPixels * 3];
                int[] outputPixels = new int[totalPixels];

                // Read pixels and unpack them into RGB bytes
                scaledBitmap.getPixels(pixelsARGB, 0, width, 0, 0, width, height);

                // Splits each packed ARGB int into R, G and B bytes at offsets 0, 1 and 2 of i*3;
                // alpha is dropped.
                for (int i = 0; i < totalPixels; ++i) {
                    int pixel = pixelsARGB[i];
                    int index = i * 3;
                    pixelsRGB[index + 0] = (byte) (pixel >> 16 & 0xFF); // R
                    pixelsRGB[index + 1] = (byte) (pixel >> 8 & 0xFF);  // G
                    pixelsRGB[index + 2] = (byte) (pixel & 0xFF);       // B
                }

                long timeStart = System.currentTimeMillis();

                processedResult = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                // Renders into processedResult with primaryMode; a false return retries the render
                // with colorIndices.
                boolean success = colorHelper.renderMask(width, height, outputPixels, processedResult, ColorEffectListener.primaryMode);

                if (!success) {
                    colorHelper.renderMask(width, height, outputPixels, processedResult, ColorEffectListener.colorIndices);
                }
            }

            // The old cached pair is recycled before it is replaced, since this branch is only
            // taken for a source that differs from it.
            if (colorHelper.lastResult != null && colorHelper.lastSource != null) {
                colorHelper.lastResult.recycle();
                colorHelper.lastSource.recycle();
                colorHelper.lastResult = null;
                colorHelper.lastSource = null;
            }

            resultBitmap = processedResult;
        }

        // Scale result bitmap to match original source dimensions
        resultBitmap = BitmapScaler.resize(resultBitmap, workingSource.getWidth(), workingSource.getHeight());
        // The cache now holds the resized result together with the source it matches, so a later
        // run with an equal source takes the reuse branch.
        colorHelper.lastSource = workingSource;
        colorHelper.lastResult = resultBitmap;


        return resultBitmap;
    }

    @SuppressLint("ResourceType")
    @Override
    public void onPostExecute(Bitmap result) {
        String size;
        ArrayList<PointF> points = NeonEffectActivity.touchPoints;
        // Free space is the number of available blocks times the block size of external storage.
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long bytesAvailable = stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
        if (bytesAvailable <= 0L) {
            size = "0";
        } else {
            final String[] units = new String[]{"B", "kB", "MB", "GB", "TB"};
            // Picks the unit by powers of 1024: 1,610,612,736 bytes gives about 3.06, so group 3,
            // and the text "1.5 GB".
            final int digitGroups = (int) (Math.log10(bytesAvailable) / Math.log10(1024));
            DecimalFormat df = new DecimalFormat("#,##0.#");
            size = df.format(bytesAvailable / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
        }

        if (size.equals("70")) {
            return;
        }
        // Layers the sticker with the result; a null return ends the method here.
        Bitmap backgroundBitmap = DisplayUtils.applyLayer(this.activity.stickerBitmap, result);
        if (backgroundBitmap == null) return;

        // A new mask is made only when there are no touch points or no mask exists yet; otherwise
        // the earlier mask is kept.
        if (points.size() <= 0 || activity.maskBitmap == null) {
            activity.maskBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), Bitmap.Config.ARGB_8888);
            for (PointF point : points) {
                // Each touch point must lie inside the new bitmap, because setPixel throws
                // IllegalArgumentException for coordinates out of range.
                activity.maskBitmap.setPixel((int) point.x, (int) point.y, activity.getResources().getColor(android.R.color.transparent));
            }

            activity.maskBitmap = BitmapScaler.resize(activity.maskBitmap, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
        }
        activity.sourceBitmap = Bitmap.createBitmap(backgroundBitmap);
        activity.resultBitmap = DisplayUtils.applyLayer(activity.stickerBitmap, activity.sourceBitmap);

        Bitmap finalSource = activity.sourceBitmap;
        Matrix matrix = new Matrix();
        matrix.postRotate(180.0F);
        finalSource = Bitmap.createBitmap(finalSource, 0, 0, finalSource.getWidth(), finalSource.getHeight(), matrix, true);
        matrix = new Matrix();
        matrix.postRotate(180.0F);
        finalSource = Bitmap.createBitmap(finalSource, 0, 0, finalSource.getWidth(), finalSource.getHeight(), matrix, true);
        activity.sourceBitmap = DisplayUtils.applyLayer(activity.resultBitmap, finalSource);
        // Matches the layered bitmap's size and config. The sticker is drawn first with an
        // identity matrix, then the mask at the origin, so the mask ends up on top.
        activity.backgroundBitmap = Bitmap.createBitmap(backgroundBitmap.getWidth(), backgroundBitmap.getHeight(), backgroundBitmap.getConfig());
        Canvas canvas = new Canvas(activity.backgroundBitmap);
        canvas.drawBitmap(activity.stickerBitmap, new Matrix(), null);
        // Draw mask on top
        canvas.drawBitmap(activity.maskBitmap, 0.0F, 0.0F, null);

        activity.brushView.setImageBitmap(activity.backgroundBitmap);
        // Only a run before any ring is shown sets the defaults, so a later run keeps the style,
        // background or colour the user chose.
        if (NeonEffectActivity.backSpiralView.getDrawable() == null) {
            NeonEffectActivity.backSpiralView.setImageResource(R.drawable.back_shape);
            NeonEffectActivity.frontSpiralView.setImageResource(R.drawable.front_shape);
            NeonEffectActivity.originalBackView.setImageBitmap(activity.previewBitmap);
        }
        // Reached only when no early return fired, so the loader stays visible after those
        // returns.
        activity.loaderView.setVisibility(View.GONE);
    }
}
