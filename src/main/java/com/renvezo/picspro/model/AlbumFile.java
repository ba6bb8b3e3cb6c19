package com.renvezo.picspro.model;

/**
 * One image of the device's gallery, by its file path.
 */
public class AlbumFile {
    String path;

    /**
     * Keeps the path as given; nothing checks that the file exists.
     */
    public AlbumFile(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
