// Stand-in for the at.technikum.mti.fancycoverflow library (not served): a small working cover flow on top of Gallery.
package at.technikum.mti.fancycoverflow;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.Gallery;

public class FancyCoverFlow extends Gallery {
    /** Action distance meaning "half the cover flow's width". */
    public static final int ACTION_DISTANCE_AUTO = Integer.MAX_VALUE;

    private final Camera camera = new Camera();
    private float unselectedAlpha = 0.3f;
    private float unselectedSaturation = 0f;
    private float unselectedScale = 0.75f;
    private float scaleDownGravity = 0.5f;
    private int maxRotation = 75;
    private int actionDistance = ACTION_DISTANCE_AUTO;

    /**
     * Only this constructor exists, and attrs reach only Gallery: unlike the library, which
     * applies its own cover flow XML attributes, this stub takes settings only from the field
     * defaults and setters.
     */
    public FancyCoverFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setStaticTransformationsEnabled(true);
        setChildrenDrawingOrderEnabled(true);
    }

    @Override public void setUnselectedAlpha(float unselectedAlpha) {
        super.setUnselectedAlpha(unselectedAlpha);
        this.unselectedAlpha = unselectedAlpha;
    }

    public void setUnselectedSaturation(float unselectedSaturation) { this.unselectedSaturation = unselectedSaturation; }

    public void setUnselectedScale(float unselectedScale) { this.unselectedScale = unselectedScale; }

    public void setScaleDownGravity(float scaleDownGravity) { this.scaleDownGravity = scaleDownGravity; }

    public void setMaxRotation(int maxRotation) { this.maxRotation = maxRotation; }

    public void setActionDistance(int actionDistance) { this.actionDistance = actionDistance; }

    @Override protected boolean getChildStaticTransformation(View child, Transformation t) {
        int w = child.getWidth(), h = child.getHeight();
        int center = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2;
        int distance = actionDistance == ACTION_DISTANCE_AUTO ? Math.max(1, getWidth() / 2) : Math.max(1, actionDistance);
        float offset = child.getLeft() + w / 2f - center;
        float effect = Math.max(-1f, Math.min(1f, offset / distance));
        float amount = Math.abs(effect);

        if (child instanceof FancyCoverFlowItemWrapper) {
            ((FancyCoverFlowItemWrapper) child).setSaturation(1f - (1f - unselectedSaturation) * amount);
        }

        t.clear();
        t.setTransformationType(Transformation.TYPE_BOTH);
        t.setAlpha(1f - (1f - unselectedAlpha) * amount);

        Matrix m = t.getMatrix();
        camera.save();
        camera.rotateY(-maxRotation * effect);
        camera.getMatrix(m);
        camera.restore();
        m.preTranslate(-w / 2f, -h / 2f);
        m.postTranslate(w / 2f, h / 2f);
        float scale = 1f - (1f - unselectedScale) * amount;
        m.postScale(scale, scale, w / 2f, h * scaleDownGravity);
        return true;
    }

    public static class LayoutParams extends Gallery.LayoutParams {
        public LayoutParams(int w, int h) { super(w, h); }
    }
}
