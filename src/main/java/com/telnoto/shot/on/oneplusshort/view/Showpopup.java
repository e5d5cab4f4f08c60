package com.telnoto.shot.on.oneplusshort.view;

import android.graphics.Bitmap;

/**
 * Hands the text editor screen's bitmap back to the image editor.
 */
public class Showpopup {
    private static Showpopup mInstance;
    public Bitmap bitmaptext;

    public static Showpopup getInstance() {
        if (mInstance == null) {
            mInstance = new Showpopup();
        }
        return mInstance;
    }
}
