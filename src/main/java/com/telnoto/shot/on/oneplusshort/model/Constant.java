package com.telnoto.shot.on.oneplusshort.model;

import android.graphics.Bitmap;

import java.io.File;
import java.util.ArrayList;

/**
 * Shared state between screens: the editor's capture for the output screen, the saved file, and
 * the sticker categories fetched once per process.
 */
public class Constant {
    private static Constant mInstance;
    public static ArrayList<wallpaper> stickerlist = new ArrayList<>();
    public File file;
    public Bitmap bitmap;
    public Bitmap erasebitmap;

    public static Constant getInstance() {
        if (mInstance == null) {
            mInstance = new Constant();
        }
        return mInstance;
    }
}
