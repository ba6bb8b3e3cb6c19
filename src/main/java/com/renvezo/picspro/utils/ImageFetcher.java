/*
 * Queries the media store once for each image's file path and album name, sorted newest first. It
 * walks the rows to fill an "All" folder plus one folder per album name.
 */
package com.renvezo.picspro.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.renvezo.picspro.model.AlbumFile;
import com.renvezo.picspro.model.AlbumFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Reads the device's images from the media store, newest first, grouped by album. The first
 * folder, "All", holds every image and is returned even when there are none.
 */
public class ImageFetcher {

    public ArrayList<AlbumFolder> getAllImage(Context context) {
        ArrayList<AlbumFolder> albumFolders = new ArrayList<>();
        AlbumFolder allImages = new AlbumFolder("All");
        albumFolders.add(allImages);

        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        // With no cursor the caller gets just the empty "All" folder.
        if (cursor == null) {
            return albumFolders;
        }
        // Insertion order keeps the albums in the order of their newest image, because rows arrive
        // newest first.
        LinkedHashMap<String, AlbumFolder> folderByName = new LinkedHashMap<>();
        while (cursor.moveToNext()) {
            // Column 0 is the file path and column 1 the album name, in projection order.
            AlbumFile albumFile = new AlbumFile(cursor.getString(0));
            String folderName = cursor.getString(1);
            AlbumFolder albumFolder = folderByName.get(folderName);
            if (albumFolder == null) {
                albumFolder = new AlbumFolder(folderName);
                folderByName.put(folderName, albumFolder);
                albumFolders.add(albumFolder);
            }
            albumFolder.getAlbumFiles().add(albumFile);
            // The same AlbumFile object goes into its album and into "All".
            allImages.getAlbumFiles().add(albumFile);
        }
        cursor.close();
        return albumFolders;
    }
}
