// Stand-in for Huawei ML Kit's MLImageSegmentationSetting (the library is not served). The app asks
// for analyzer type 0, body segmentation, the only kind the stand-in analyzer does.
package com.huawei.hms.mlsdk.imgseg;

public class MLImageSegmentationSetting {

    private MLImageSegmentationSetting() {
    }

    public static class Factory {

        public Factory setAnalyzerType(int analyzerType) {
            return this;
        }

        public MLImageSegmentationSetting create() {
            return new MLImageSegmentationSetting();
        }
    }
}
