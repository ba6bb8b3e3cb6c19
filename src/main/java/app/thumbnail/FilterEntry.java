package app.thumbnail;

import android.graphics.Bitmap;

import app.filter.ImageFilter;

/**
 * A row of the filter strip: its thumbnail and its filter (no effects unless one is set).
 */
public class FilterEntry {
    public Bitmap bitmap;
    /**
     * Starts with no effects, so apply returns the bitmap unchanged.
     */
    public ImageFilter filter = new ImageFilter();
}
