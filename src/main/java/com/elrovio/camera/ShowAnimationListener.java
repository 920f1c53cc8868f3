/*
 * Makes the filter hint visible when its animation starts. When the animation ends, it posts the
 * fragment's hideFilterRunnable to run 500 ms later.
 */
package com.elrovio.camera;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
    final CameraFragment fragment;

    ShowAnimationListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.handler.postDelayed(fragment.hideFilterRunnable, 500);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.filterHintText.setVisibility(View.VISIBLE);
    }
}
