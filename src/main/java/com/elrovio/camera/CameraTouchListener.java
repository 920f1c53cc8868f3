/*
 * With the function menu open, any touch only closes it. Otherwise a touch-down on the touch layer
 * calls onTimingClick when tap-to-snap is on, or focuses at the touch point unless a countdown is
 * running.
 */
package com.elrovio.camera;

import android.view.MotionEvent;
import android.view.View;

import com.elrovio.beautyplusair.R;

/**
 * 相机的触屏回调
 */
class CameraTouchListener implements View.OnTouchListener {

    final CameraFragment fragment;

    CameraTouchListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        if (fragment.cameraFunctionContainer.getVisibility() == View.VISIBLE) {
            fragment.hideFunctionMenu();
        } else {
            switch (v.getId()) {
                case R.id.rl_touch:
                    // Only the touch-down acts: its move and up events neither snap nor focus again.
                    if (event.getAction() != MotionEvent.ACTION_DOWN) {
                        break;
                    }
                    if (fragment.tapToSnapOn) {
                        fragment.onTimingClick();
                    } else {
                        if (!fragment.countingDown) {
                            fragment.onTouchFocus(event);
                        }
                    }
                    break;
            }
        }
        // Every event is consumed, so this view keeps receiving the rest of each gesture.
        return true;
    }
}
