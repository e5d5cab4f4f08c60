/*
 * Moves a view by its translation while one finger drags, and sets its scale and rotation from the
 * distance and angle between the first two fingers. ACTION_POINTER_DOWN records the distance,
 * angle, scale and rotation a pinch starts from, and each later move applies the change since
 * then. The pinching flag keeps drags and pinches apart until the next ACTION_DOWN.
 */
package com.telnoto.shot.on.oneplusshort;

import android.view.MotionEvent;
import android.view.View;

/**
 * Lets a view be dragged with one finger, and scaled and rotated with two.
 */
public class MultiTouchListener implements View.OnTouchListener {
    private float lastX, lastY, startDistance, startAngle, startScale, startRotation;
    private boolean pinching;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates do not shift when the view itself moves, so each delta is
                // the finger's real travel.
                lastX = event.getRawX();
                lastY = event.getRawY();
                pinching = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                startAngle = angle(event);
                startScale = view.getScaleX();
                startRotation = view.getRotation();
                pinching = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    if (startDistance > 0) {
                        // Example: starting at scale 1 with the fingers 200 px apart, spreading
                        // them to 300 px gives scale 1.5. The zero check avoids dividing when both
                        // fingers began on one point.
                        float scale = startScale * distance(event) / startDistance;
                        view.setScaleX(scale);
                        view.setScaleY(scale);
                    }
                    // Angles are in degrees: a pinch that starts at 30 and now reads 75 turns the
                    // view 45 degrees past its starting rotation.
                    view.setRotation(startRotation + angle(event) - startAngle);
                } else if (!pinching) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                }
                break;
        }
        // Returning true for ACTION_DOWN is what lets the view receive the moves that follow.
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float angle(MotionEvent event) {
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }
}
