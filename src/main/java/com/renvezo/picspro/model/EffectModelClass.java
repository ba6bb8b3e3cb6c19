/*
 * One effect entry carrying a single image_url string, read through its getter.
 */
package com.renvezo.picspro.model;

public class EffectModelClass {
    String image_url;

    public String getImage_url() {
        return image_url;
    }
}
