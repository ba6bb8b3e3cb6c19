package com.renvezo.picspro.model;

import org.parceler.Parcel;

/**
 * One template or background item; its $$Parcelable wrapper reads and writes the fields directly.
 */
@Parcel
public class MainScreenSubTemplateBackgroundData {
    /**
     * Package-private so the $$Parcelable wrapper in this package can read and set the fields
     * directly.
     */
    int id;
    String image_url;
    String zip_url;

    public int getId() {
        return id;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getZip_url() {
        return zip_url;
    }
}
