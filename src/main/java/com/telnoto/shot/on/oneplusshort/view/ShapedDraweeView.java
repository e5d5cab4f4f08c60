package com.telnoto.shot.on.oneplusshort.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.GenericDraweeView;

/**
 * A Fresco drawee view. Being a GenericDraweeView, it inflates before Fresco.initialize.
 */
public class ShapedDraweeView extends GenericDraweeView {
    public ShapedDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
