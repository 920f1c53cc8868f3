/*
 * Lets the user compare by holding a press. On down, the function menu is hidden and displayBitmap
 * is shown; on up, tempBitmap is shown again. Each image is set only when it is non-null.
 * Returning true consumes every event, including moves, which change nothing.
 */
package com.elrovio.beautyplusair;

import android.view.MotionEvent;
import android.view.View;

class ComparePressListener implements View.OnTouchListener {

    final AlbumEditActivity activity;

    ComparePressListener(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_UP) {
            if(this.activity.tempBitmap != null) {
                this.activity.resultImage.setImageBitmap(this.activity.tempBitmap);
            }
        } else if(event.getAction() == MotionEvent.ACTION_DOWN) {
            this.activity.hideFunctionMenu();
            if(this.activity.displayBitmap != null) {
                this.activity.resultImage.setImageBitmap(this.activity.displayBitmap);
            }
        }

        return true;
    }
}
