/*
 * On any touch, hides the function menu if functionContainer is visible. Returning true consumes
 * every event, so the touched view's own touch handling never runs.
 */
package com.elrovio.beautyplusair;

import android.view.MotionEvent;
import android.view.View;

class TouchHideListener implements View.OnTouchListener {

    final AlbumEditActivity activity;

    TouchHideListener(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if(this.activity.functionContainer.getVisibility() == View.VISIBLE) {
            this.activity.hideFunctionMenu();
        }

        return true;
    }
}
