// Stand-in for the com.xiaopo.flying.sticker library (not served): an icon drawn at a corner of the current sticker.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

public class BitmapStickerIcon extends DrawableSticker {
    public static final int LEFT_TOP = 0;
    public static final int RIGHT_TOP = 1;
    /**
     * This stub defines no LEFT_BOTTOM, which the library has as 2; a gravity of 2 still lands on
     * the left-bottom corner.
     */
    public static final int RIGHT_BOTOM = 3;

    private final int gravity;
    private final float radius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private StickerIconEvent iconEvent;
    private float x, y;

    public BitmapStickerIcon(Drawable drawable, int gravity) {
        super(drawable);
        this.gravity = gravity;
        radius = Math.max(20f, Math.max(getWidth(), getHeight()) * 0.7f);
        paint.setColor(0x99000000);
    }

    int getGravity() { return gravity; }

    StickerIconEvent getIconEvent() { return iconEvent; }

    public void setIconEvent(StickerIconEvent iconEvent) { this.iconEvent = iconEvent; }

    void setCenter(float cx, float cy) {
        x = cx;
        y = cy;
        getMatrix().setTranslate(cx - getWidth() / 2f, cy - getHeight() / 2f);
    }

    boolean hit(float px, float py) {
        float dx = px - x, dy = py - y;
        return dx * dx + dy * dy <= radius * radius;
    }

    @Override void draw(Canvas canvas) {
        canvas.drawCircle(x, y, radius, paint);
        super.draw(canvas);
    }
}
