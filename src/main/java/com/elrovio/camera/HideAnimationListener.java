/*
 * Hides the filter hint when the animation it watches ends. INVISIBLE rather than GONE keeps the
 * hint's layout space, so neighbouring views do not shift.
 */
package com.elrovio.camera;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final CameraFragment fragment;

    HideAnimationListener(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.filterHintText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
