// Stand-in for Huawei ML Kit's MLImageSegmentationAnalyzer (the library is not served). Instead of a
// trained body model it separates the subject from a plain backdrop: the backdrop colour is the
// average of the image's border pixels, and a pixel whose colour lies farther than
// DISTANCE_THRESHOLD from it stays in the foreground; every other pixel becomes transparent.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.mlsdk.common.MLFrame;

public class MLImageSegmentationAnalyzer {
    /** Euclidean distance in RGB (0..441) beyond which a pixel counts as foreground. */
    private static final int DISTANCE_THRESHOLD = 60;

    public MLImageSegmentationAnalyzer(MLImageSegmentationSetting setting) {
    }

    public Task<MLImageSegmentation> asyncAnalyseFrame(MLFrame frame) {
        final Bitmap source = frame.getPreviewBitmap();
        return new Task<>(() -> new MLImageSegmentation(foreground(source)));
    }

    private static Bitmap foreground(Bitmap source) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);

        long red = 0;
        long green = 0;
        long blue = 0;
        int count = 0;
        for (int y = 0; y < height; y++) {
            boolean edgeRow = y == 0 || y == height - 1;
            for (int x = 0; x < width; x += edgeRow || width == 1 ? 1 : width - 1) {
                int pixel = pixels[y * width + x];
                red += Color.red(pixel);
                green += Color.green(pixel);
                blue += Color.blue(pixel);
                count++;
            }
        }
        int backRed = (int) (red / count);
        int backGreen = (int) (green / count);
        int backBlue = (int) (blue / count);

        int limit = DISTANCE_THRESHOLD * DISTANCE_THRESHOLD;
        for (int i = 0; i < pixels.length; i++) {
            int dr = Color.red(pixels[i]) - backRed;
            int dg = Color.green(pixels[i]) - backGreen;
            int db = Color.blue(pixels[i]) - backBlue;
            if (dr * dr + dg * dg + db * db <= limit) {
                pixels[i] = Color.TRANSPARENT;
            }
        }
        Bitmap foreground = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        foreground.setPixels(pixels, 0, width, 0, 0, width, height);
        return foreground;
    }
}
