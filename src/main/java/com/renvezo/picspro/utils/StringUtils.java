package com.renvezo.picspro.utils;

/**
 * Intent extra keys, share texts and the layer files of the chosen template, shared by the screens.
 */
public class StringUtils {
    /**
     * Intent extra keys: the sender and the receiver must both use these same constants.
     */
    public static final String IMAGE_PATH = "IMAGE_PATH";
    public static final String TEMPLATES = "TEMPLATES";
    public static final String IS_BACKGROUND = "IS_BACKGROUND";
    public static final String SELECTED_VIEWPAGER_POSITION = "SELECTED_VIEWPAGER_POSITION";
    public static final String MY_CREATION = "MY_CREATION";
    public static final String WATER_MARK_PATH = "WATER_MARK_PATH";
    public static final String WITHOUT_WATER_MARK = "WITHOUT_WATER_MARK";
    public static final String CATEGORY_NAME = "CATEGORY_NAME";
    public static final String SHARE_TEXT = "Made with Photo Editor. Get it here:";
    public static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=com.renvezo.picspro";

    /**
     * Layer files of the chosen background or template, read by the auto cut-out screen; null when
     * none is chosen.
     */
    public static String BG_IMAGE;
    /**
     * Static like BG_IMAGE, so these reset to null when the process restarts.
     */
    public static String BACK_IMAGE;
    public static String TOP_IMAGE;

    public static boolean GALLERY_OPEN;

    /**
     * Font files in the assets offered by the editor's text dialog.
     */
    public static final String[] mThumbIds = {"fonts/sans_bold.ttf", "fonts/serif_italic.ttf", "fonts/mono.ttf"};
}
