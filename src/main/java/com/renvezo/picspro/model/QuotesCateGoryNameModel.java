/*
 * A quotes category carrying only a name, read through its getter.
 */
package com.renvezo.picspro.model;

public class QuotesCateGoryNameModel {
    String name;

    public String getName() {
        return name;
    }
}
