package com.renvezo.picspro.model;

import java.util.ArrayList;

/**
 * One album of the device's gallery: its name and its images, newest first.
 */
public class AlbumFolder {
    String name;
    ArrayList<AlbumFile> albumFiles = new ArrayList<>();

    public AlbumFolder(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the live list, not a copy, so adding to it changes this folder.
     */
    public ArrayList<AlbumFile> getAlbumFiles() {
        return albumFiles;
    }
}
