/*
 * Keeps pictures in the app's external Pictures folder. setFileName picks the file, then save
 * writes the bitmap as JPEG or load reads it back, and each of them resolves the folder again
 * through getDirectory.
 */
package com.project.rico.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves and loads the app's pictures by file name, all in one folder.
 */
public class ImageSaver {
    private final Context context;
    private String fileName;

    public ImageSaver(Context context) {
        this.context = context;
    }

    public ImageSaver setFileName(String fileName) {
        this.fileName = fileName;
        return this;
    }

    public File getDirectory() {
        File directory = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Creates the folder on first use; on later calls mkdirs finds it there and changes
        // nothing.
        directory.mkdirs();
        return directory;
    }

    public void save(Bitmap bitmap) {
        try (FileOutputStream out = new FileOutputStream(new File(getDirectory(), fileName))) {
            // Writes a JPEG at quality 85 of 100; an existing file with the same name is replaced.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Bitmap load() {
        return BitmapFactory.decodeFile(new File(getDirectory(), fileName).getPath());
    }
}
