// Stand-in for Huawei ML Kit's MLImageSegmentation (the library is not served): the result of a
// segmentation, of which the app reads the foreground.
package com.huawei.hms.mlsdk.imgseg;

import android.graphics.Bitmap;

public class MLImageSegmentation {
    private final Bitmap foreground;

    MLImageSegmentation(Bitmap foreground) {
        this.foreground = foreground;
    }

    public Bitmap getForeground() {
        return foreground;
    }
}
