package app.thumbnail;

import java.util.ArrayList;

/**
 * The entries of the last filter strip built, and their thumbnails.
 */
public class FilterRegistry {
    /**
     * Static, so these lists outlive any screen and are shared by all of them.
     */
    public static ArrayList<FilterEntry> entries = new ArrayList<>();
    public static ArrayList<FilterEntry> thumbnails = new ArrayList<>();
}
