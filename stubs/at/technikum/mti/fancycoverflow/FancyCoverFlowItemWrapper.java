// Stand-in for the at.technikum.mti.fancycoverflow library (not served): wrapper that draws its item with a saturation filter.
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.widget.FrameLayout;

class FancyCoverFlowItemWrapper extends FrameLayout {
    private final Paint paint = new Paint();
    private float saturation = 1f;

    FancyCoverFlowItemWrapper(Context context) {
        super(context);
    }

    void setSaturation(float saturation) {
        if (saturation == this.saturation) return;
        this.saturation = saturation;
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(saturation);
        paint.setColorFilter(new ColorMatrixColorFilter(cm));
        invalidate();
    }

    /**
     * The library's wrapper can also draw a mirrored reflection below its item; this stub only
     * draws the item, desaturated when saturation is below 1.
     */
    @Override protected void dispatchDraw(Canvas canvas) {
        if (saturation >= 1f) {
            super.dispatchDraw(canvas);
            return;
        }
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), paint);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
