// Stand-in for the com.xiaopo.flying.sticker library (not served): icon event that mirrors the current sticker horizontally.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class FlipHorizontallyEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView stickerView, MotionEvent event) {
        stickerView.flipCurrentSticker();
    }

    @Override public void onActionMove(StickerView stickerView, MotionEvent event) { }

    @Override public void onActionUp(StickerView stickerView, MotionEvent event) { }
}
