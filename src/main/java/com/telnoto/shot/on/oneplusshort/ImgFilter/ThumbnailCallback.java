/*
 * Receives the filter of a tapped thumbnail and that thumbnail's list position.
 */
package com.telnoto.shot.on.oneplusshort.ImgFilter;

import com.zomato.photofilters.imageprocessors.Filter;

public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter, int pos);
}
