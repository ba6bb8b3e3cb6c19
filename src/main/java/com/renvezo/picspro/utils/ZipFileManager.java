package com.renvezo.picspro.utils;

import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Unpacks a downloaded background or template zip. Every file lands directly in the destination
 * folder under its own name, because the callers list only that folder's top level; folders inside
 * the zip are not kept. A failure is logged, never thrown.
 */
public class ZipFileManager {

    public static void unZipDirectory(String zipFilePath, String destinationPath) {
        File destination = new File(destinationPath);
        destination.mkdirs();
        try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFilePath))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zipInputStream.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                // Only the last part of the name is kept. Two entries with the same file name in
                // different zip folders overwrite each other, and the later one wins.
                File file = new File(destination, new File(entry.getName()).getName());
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    int count;
                    // read returns -1 at the end of the current entry, not of the whole zip.
                    while ((count = zipInputStream.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, count);
                    }
                }
            }
        } catch (IOException e) {
            // Files written before the failure stay in the destination.
            Log.e("ZipFileManager", "unzip of " + zipFilePath + " failed: " + e);
        }
    }
}
