/*
 * A drip background entry: an integer id and a name, read through getters.
 */
package com.renvezo.picspro.model;

public class DripBackgroundDataModel {
    int id;
    String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
