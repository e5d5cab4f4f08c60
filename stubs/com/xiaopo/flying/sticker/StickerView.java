// Stand-in for the com.xiaopo.flying.sticker library (not served): a small working StickerView.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {
    private static final int NONE = 0, DRAG = 1, ICON = 2;

    private final List<Sticker> stickers = new ArrayList<>();
    private final List<Sticker> unplaced = new ArrayList<>();
    private final List<BitmapStickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix downMatrix = new Matrix();
    private Sticker current;
    private BitmapStickerIcon currentIcon;
    private boolean locked, constrained;
    private int mode = NONE;
    private float downX, downY, midX, midY, downDist, downAngle;

    public StickerView(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
    }

    public void setIcons(List<BitmapStickerIcon> icons) {
        this.icons.clear();
        this.icons.addAll(icons);
        invalidate();
    }

    public void setLocked(boolean locked) { this.locked = locked; invalidate(); }

    public void setConstrained(boolean constrained) { this.constrained = constrained; }

    public void addSticker(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        if (getWidth() > 0 && getHeight() > 0) place(sticker); else unplaced.add(sticker);
        invalidate();
    }

    public void removeCurrentSticker() {
        if (current == null) return;
        stickers.remove(current);
        unplaced.remove(current);
        current = null;
        invalidate();
    }

    /**
     * Always mirrors horizontally about the sticker's centre, while the library's version takes a
     * direction argument and can flip vertically as well.
     */
    public void flipCurrentSticker() {
        if (current == null) return;
        current.getMatrix().preScale(-1, 1, current.getWidth() / 2f, current.getHeight() / 2f);
        invalidate();
    }

    public void zoomAndRotateCurrentSticker(MotionEvent event) {
        if (current == null || downDist == 0) return;
        float scale = distance(event.getX(), event.getY()) / downDist;
        Matrix m = current.getMatrix();
        m.set(downMatrix);
        m.postScale(scale, scale, midX, midY);
        m.postRotate(angle(event.getX(), event.getY()) - downAngle, midX, midY);
        invalidate();
    }

    private void place(Sticker s) {
        float w = getWidth(), h = getHeight();
        float scale = Math.min(1f, Math.min(w / s.getWidth(), h / s.getHeight()));
        Matrix m = s.getMatrix();
        m.setScale(scale, scale);
        m.postTranslate((w - s.getWidth() * scale) / 2f, (h - s.getHeight() * scale) / 2f);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0) return;
        for (Sticker s : unplaced) place(s);
        unplaced.clear();
    }

    @Override protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker s : stickers) s.draw(canvas);
        if (locked || current == null) return;
        float[] p = current.mappedCorners();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[0], p[1], p[4], p[5], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[4], p[5], p[6], p[7], borderPaint);
        placeIcons(p);
        for (BitmapStickerIcon icon : icons) icon.draw(canvas);
    }

    private void placeIcons(float[] corners) {
        float[] v = new float[9];
        current.getMatrix().getValues(v);
        int mirror = v[Matrix.MSCALE_X] * v[Matrix.MSCALE_Y] - v[Matrix.MSKEW_X] * v[Matrix.MSKEW_Y] < 0 ? 1 : 0;
        for (BitmapStickerIcon icon : icons) {
            int g = (icon.getGravity() & 3) ^ mirror;
            icon.setCenter(corners[g * 2], corners[g * 2 + 1]);
        }
    }

    @Override public boolean onTouchEvent(MotionEvent event) {
        if (locked) return false;
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                mode = NONE;
                currentIcon = current == null ? null : findIcon(x, y);
                if (currentIcon != null) {
                    float[] c = current.mappedCenter();
                    midX = c[0];
                    midY = c[1];
                    downMatrix.set(current.getMatrix());
                    downDist = distance(x, y);
                    downAngle = angle(x, y);
                    mode = ICON;
                    if (currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionDown(this, event);
                } else {
                    current = findSticker(x, y);
                    if (current != null) {
                        downMatrix.set(current.getMatrix());
                        mode = DRAG;
                    }
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG && current != null) {
                    Matrix m = current.getMatrix();
                    m.set(downMatrix);
                    m.postTranslate(x - downX, y - downY);
                    if (constrained) constrain(m, current);
                    invalidate();
                } else if (mode == ICON && currentIcon.getIconEvent() != null) {
                    currentIcon.getIconEvent().onActionMove(this, event);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mode == ICON && currentIcon.getIconEvent() != null) currentIcon.getIconEvent().onActionUp(this, event);
                mode = NONE;
                currentIcon = null;
                invalidate();
                return true;
            // Other actions, a second finger going down or up among them, do nothing, so unlike
            // the library there is no two-finger zoom or rotate; scaling and rotating happen only
            // by dragging an icon whose event is a ZoomIconEvent.
            default:
                return true;
        }
    }

    private void constrain(Matrix m, Sticker s) {
        RectF r = s.mappedBounds();
        float w = getWidth(), h = getHeight();
        float dx = r.left < 0 ? -r.left : r.right > w ? w - r.right : 0;
        float dy = r.top < 0 ? -r.top : r.bottom > h ? h - r.bottom : 0;
        m.postTranslate(dx, dy);
    }

    private BitmapStickerIcon findIcon(float x, float y) {
        placeIcons(current.mappedCorners());
        for (BitmapStickerIcon icon : icons) if (icon.hit(x, y)) return icon;
        return null;
    }

    private Sticker findSticker(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) if (stickers.get(i).contains(x, y)) return stickers.get(i);
        return null;
    }

    private float distance(float x, float y) {
        return (float) Math.hypot(x - midX, y - midY);
    }

    private float angle(float x, float y) {
        return (float) Math.toDegrees(Math.atan2(y - midY, x - midX));
    }
}
