/*
 * Holds one watermark's image URL and exposes it through a single getter.
 */
package com.renvezo.picspro.model;

public class WaterMarkModel {
    String image_url;

    public String getImage_url() {
        return image_url;
    }
}
