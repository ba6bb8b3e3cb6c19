/*
 * Holds a background layer's category id, id, title, image URL and list of image strings, read
 * through getters; there are no setters.
 */
package com.renvezo.picspro.model;

import java.util.List;

public class DripBackgroundLayerModel {

    int categoryId,id;
    String title,image_url;
    List<String> images;

    public int getCategoryId() {
        return categoryId;
    }

    public int getId() {
        return id;
    }

    public String getImageUrl() {
        return image_url;
    }

    public List<String> getImages() {
        return images;
    }

    public String getTitle() {
        return title;
    }
}
