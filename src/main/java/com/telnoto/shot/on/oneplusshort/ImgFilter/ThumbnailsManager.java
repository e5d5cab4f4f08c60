/*
 * Items are queued with addThumb. processThumbs then shrinks each item's picture, runs the item's
 * filter on the small copy, and moves the item into a second list that it returns. Both lists are
 * static, so all callers share them until clearThumbs empties them.
 */
package com.telnoto.shot.on.oneplusshort.ImgFilter;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects thumbnail items and turns each into a small picture with its filter applied.
 */
public class ThumbnailsManager {
    private static final int THUMB_SIZE = 120;
    private static final List<ThumbnailItem> filterThumbs = new ArrayList<>();
    private static final List<ThumbnailItem> processedThumbs = new ArrayList<>();

    public static void addThumb(ThumbnailItem thumbnailItem) {
        filterThumbs.add(thumbnailItem);
    }

    public static void clearThumbs() {
        filterThumbs.clear();
        processedThumbs.clear();
    }

    public static List<ThumbnailItem> processThumbs(Context context) {
        for (ThumbnailItem thumb : filterThumbs) {
            // Example: a 480x240 picture gives a scale of 0.25 and a 120x60 thumbnail, and a 60x30
            // picture is scaled up to 120x60. For 4800x10 the height rounds to 0, so Math.max
            // keeps each side at least 1.
            float scale = (float) THUMB_SIZE / Math.max(thumb.image.getWidth(), thumb.image.getHeight());
            Bitmap small = Bitmap.createScaledBitmap(thumb.image, Math.max(1, Math.round(thumb.image.getWidth() * scale)),
                    Math.max(1, Math.round(thumb.image.getHeight() * scale)), false);
            // The item's picture is replaced by the filtered thumbnail, so the item no longer
            // refers to the full-size picture.
            thumb.image = thumb.filter.processFilter(small);
            processedThumbs.add(thumb);
        }
        filterThumbs.clear();
        // Returns the shared list itself, which still holds items from earlier calls until
        // clearThumbs.
        return processedThumbs;
    }
}
