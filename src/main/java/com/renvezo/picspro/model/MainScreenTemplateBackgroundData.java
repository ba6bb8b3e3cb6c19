/*
 * Parcelable data for one template background category: a category name plus its list of
 * sub-template items, which getTemplate returns directly.
 */
package com.renvezo.picspro.model;

import java.util.ArrayList;

import org.parceler.Parcel;

@Parcel
public class MainScreenTemplateBackgroundData {
    String category;
    ArrayList<MainScreenSubTemplateBackgroundData> media;

    public String getCategory() {
        return category;
    }
    public ArrayList<MainScreenSubTemplateBackgroundData> getTemplate() {
        return media;
    }


    public void setCategory(String category) {
        this.category = category;
    }
}
