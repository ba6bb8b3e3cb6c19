/*
 * One quotes item carrying only an image string, read through its getter.
 */
package com.renvezo.picspro.model;

public class QuotesSubCategoryDataListModel {
    String image;

    public String getImage() {
        return image;
    }
}
