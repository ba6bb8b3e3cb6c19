package com.renvezo.picspro.model;

/**
 * One slide of the home screen's top slider: a template or a background category.
 */
public class TopSlideCategoryModel {
    int id;
    String name;
    String image_url;
    /**
     * Defaults to false, so a slide is a template unless setBackground(true) is called.
     */
    boolean background;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }
}
