/*
 * Shows the focus indicator when its animation starts. When the animation ends, it schedules
 * HideViewRunnable to hide the indicator one second later.
 */
package com.elrovio.camera;

import android.view.View;
import android.view.animation.Animation;

class ShowThenHideAnimationListener implements Animation.AnimationListener {
    final CameraFragment fragment;

    ShowThenHideAnimationListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Created once and kept in focusResetTask, so every later animation posts the same
        // instance.
        if (fragment.focusResetTask == null) {
            fragment.focusResetTask = new HideViewRunnable(fragment);
        }
        fragment.handler.postDelayed(fragment.focusResetTask, 1000);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.focusAnimImage.setVisibility(View.VISIBLE);
    }
}
