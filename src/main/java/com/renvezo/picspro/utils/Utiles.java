package com.renvezo.picspro.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.renvezo.picspro.R;

import java.io.File;

/**
 * Storage folders, connectivity and colour lists shared by the screens.
 */
public class Utiles {

    /**
     * Colour resources of the background swatches.
     */
    public static final int[] colorCode = {R.color.white, R.color.black, R.color.red, R.color.orange,
            R.color.yellow, R.color.green, R.color.teal, R.color.blue, R.color.purple, R.color.pink};

    /**
     * ARGB values of the text colour swatches.
     */
    public static final int[] textColorList = {Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY};

    public static boolean isConnectingToInternet(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when there is no active network, which gives false.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The folder of saved creations; shared through the FileProvider.
     */
    public static String getExternalDirectoryPath(Context context) {
        // Each path ends with a separator, so callers can append a file name directly.
        return directory(new File(context.getExternalFilesDir(null), "Creations"));
    }

    /**
     * App-private temporary images; never shared.
     */
    public static String getCacheDirectoryPath(Context context) {
        // The system may delete cache files when storage runs low.
        return directory(context.getCacheDir());
    }

    public static String downloadBackImage(Context context) {
        return directory(new File(context.getFilesDir(), "download"));
    }

    public static String unZipBackgroundDataDirectoryPath(Context context) {
        return directory(new File(context.getFilesDir(), "background"));
    }

    public static String unZipTemplateDataDirectoryPath(Context context) {
        return directory(new File(context.getFilesDir(), "template"));
    }

    /**
     * Tells the media scanner that the file was written or deleted.
     */
    public static void broadcastForFileSave(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    private static String directory(File dir) {
        // The result of mkdirs is ignored; a folder that already exists is fine.
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
