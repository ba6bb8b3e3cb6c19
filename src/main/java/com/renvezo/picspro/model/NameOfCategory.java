/*
 * A category entry: an integer id, a name and an image_url, each read through its getter.
 */
package com.renvezo.picspro.model;

public class NameOfCategory {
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
