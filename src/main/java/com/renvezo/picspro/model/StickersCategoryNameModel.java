package com.renvezo.picspro.model;

/**
 * Parsed from both the sticker category list and the sticker media list.
 */
public class StickersCategoryNameModel {
    /**
     * Both lists fill this class, so a key missing from one of them leaves its field at 0 or null.
     */
    int id;
    String name;
    String image_url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_url() {
        return image_url;
    }
}
