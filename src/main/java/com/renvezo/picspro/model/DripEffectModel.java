package com.renvezo.picspro.model;

import java.util.List;

/**
 * The drips endpoint's body, read without the ResponseData envelope: a list of drip image URLs.
 */
public class DripEffectModel {
    /**
     * A raw List, so the element types are whatever the JSON parser produced and callers must
     * cast.
     */
    List data;

    public List getData() {
        return data;
    }
}
