/*
 * Draws the text in several passes on one canvas: once per added shadow, then an outline pass if a
 * stroke width is set, then the plain fill on top. Each pass changes the shared paint or the text
 * colour. A frozen flag makes invalidate and requestLayout do nothing while drawing, so those
 * changes cannot schedule another draw.
 */
package com.telnoto.shot.on.oneplusshort.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.ArrayList;

/**
 * A TextView that draws any number of outer shadows and an outline stroke under its text.
 */
public class CustomTextView extends AppCompatTextView {
    private final ArrayList<float[]> outerShadows = new ArrayList<>();
    private float strokeWidth;
    private int strokeColor;
    /**
     * True only for the length of onDraw.
     */
    private boolean frozen;

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addOuterShadow(float radius, float dx, float dy, int color) {
        // A zero radius would turn the shadow layer off, so the dial's centre keeps a hairline.
        outerShadows.add(new float[]{Math.max(radius, 0.0001f), dx, dy, color});
        invalidate();
    }

    public void clearOuterShadows() {
        outerShadows.clear();
        invalidate();
    }

    /**
     * A width of 0 removes the stroke.
     */
    public void setStroke(float width, int color) {
        strokeWidth = width;
        strokeColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        frozen = true;
        Paint paint = getPaint();
        int textColor = getCurrentTextColor();
        // Each shadow is its own full text pass, so shadows stack, and all of them lie beneath the
        // stroke and fill drawn after them.
        for (float[] shadow : outerShadows) {
            paint.setShadowLayer(shadow[0], shadow[1], shadow[2], (int) shadow[3]);
            super.onDraw(canvas);
        }
        // Cleared before the stroke and fill so that neither pass carries the last shadow.
        paint.clearShadowLayer();
        if (strokeWidth > 0) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(strokeWidth);
            // The stroke takes its colour from the text colour, which is restored right after the
            // pass so the final fill uses the original colour.
            setTextColor(strokeColor);
            super.onDraw(canvas);
            paint.setStyle(Paint.Style.FILL);
            setTextColor(textColor);
        }
        // Drawn last so that the fill covers the inner half of the outline.
        super.onDraw(canvas);
        frozen = false;
    }

    @Override
    public void invalidate() {
        if (!frozen) {
            super.invalidate();
        }
    }

    @Override
    public void requestLayout() {
        if (!frozen) {
            super.requestLayout();
        }
    }
}
