package com.telnoto.shot.on.oneplusshort.ImgFilter;

import android.graphics.Bitmap;

import com.zomato.photofilters.imageprocessors.Filter;

/**
 * A filter with the picture it is shown on.
 */
public class ThumbnailItem {
    public Bitmap image;
    public Filter filter;
}
