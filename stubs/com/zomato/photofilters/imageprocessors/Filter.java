// Stand-in for the photofilters library (not served): a named list of pixel steps run in C (libNativeImageProcessor).
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import java.util.ArrayList;
import java.util.List;

public class Filter {
    public static final int OP_BRIGHTNESS = 0; // a = amount added to r,g,b
    public static final int OP_CONTRAST = 1;   // a = factor about 128
    public static final int OP_SATURATION = 2; // a = 0 grey .. 1 unchanged .. >1 stronger
    public static final int OP_OVERLAY = 3;    // a,b,c = r,g,b of colour; d = depth 0..1

    private final String name;
    private final List<float[]> steps = new ArrayList<>();

    public Filter(String name) { this.name = name; }

    public String getName() { return name; }

    public Filter addStep(int op, float a, float b, float c, float d) {
        steps.add(new float[] {op, a, b, c, d});
        return this;
    }

    public Bitmap processFilter(Bitmap in) {
        Bitmap out = in.copy(Bitmap.Config.ARGB_8888, true);
        if (steps.isEmpty()) return out;
        int w = out.getWidth(), h = out.getHeight();
        int[] px = new int[w * h];
        out.getPixels(px, 0, w, 0, 0, w, h);
        for (float[] s : steps) apply(px, w, h, (int) s[0], s[1], s[2], s[3], s[4]);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    static native void apply(int[] pixels, int width, int height, int op, float a, float b, float c, float d);
}
