/*
 * Swaps resultImageView to activity.bitmap on ACTION_DOWN and to backupBitmap on ACTION_UP,
 * skipping either swap while its bitmap is null. Other actions, such as moves, change nothing.
 */
package com.elrovio.beautyplusair;

import android.view.MotionEvent;
import android.view.View;

/**
 * Show origin version while pressing the screen and beautified photo while releasing it.
 */
class CheckPhotoTouchListener implements View.OnTouchListener {
    final CheckPhotoActivity activity;

    CheckPhotoTouchListener(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            if (activity.backupBitmap != null) {
                activity.resultImageView.setImageBitmap(activity.backupBitmap);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.bitmap != null) {
                activity.resultImageView.setImageBitmap(activity.bitmap);
            }
        }
        // Consuming ACTION_DOWN keeps the rest of the gesture coming to this listener; returning
        // false there would mean the matching ACTION_UP never arrives.
        return true;
    }
}
