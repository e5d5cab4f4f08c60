package com.telnoto.shot.on.oneplusshort.view;

import android.graphics.Color;

/**
 * The text colour palette. The progress popup lives in fullads.
 */
public class loadpopup {
    public static final int[] COLORS = {Color.WHITE, Color.BLACK, Color.RED, Color.GREEN, Color.BLUE,
            Color.YELLOW, Color.CYAN, Color.MAGENTA, Color.GRAY, 0xFFFF9800, 0xFF9C27B0, 0xFF795548};
}
