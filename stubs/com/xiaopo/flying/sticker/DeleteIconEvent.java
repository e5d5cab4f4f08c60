// Stand-in for the com.xiaopo.flying.sticker library (not served): icon event that removes the current sticker.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

public class DeleteIconEvent implements StickerIconEvent {
    @Override public void onActionDown(StickerView stickerView, MotionEvent event) {
        stickerView.removeCurrentSticker();
    }

    @Override public void onActionMove(StickerView stickerView, MotionEvent event) { }

    @Override public void onActionUp(StickerView stickerView, MotionEvent event) { }
}
