/*
 * One neon effect: a thumb_url plus a top and a back image URL, read through getters.
 * NeonEffectFirstLoadCallback fills neonEffectModels with these.
 */
package com.renvezo.picspro.model;

public class NeonEffectModel {
    String thumb_url;
    String top_image_url;
    String back_image_url;

    public String getThumb_url() {
        return thumb_url;
    }

    public String getTop_image_url() {
        return top_image_url;
    }

    public String getBack_image_url() {
        return back_image_url;
    }
}
