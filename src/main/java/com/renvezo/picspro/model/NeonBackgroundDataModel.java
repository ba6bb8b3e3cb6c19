/*
 * One neon background: a thumb_url and an image_url, read through getters.
 * NeonBackgroundListCallback appends these to backgroundModels.
 */
package com.renvezo.picspro.model;

public class NeonBackgroundDataModel {
    String thumb_url;
    String image_url;

    public String getThumb_url() {
        return thumb_url;
    }

    public String getImage_url() {
        return image_url;
    }
}
