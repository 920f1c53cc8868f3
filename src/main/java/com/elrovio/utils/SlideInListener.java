package com.elrovio.utils;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the view as soon as its slide-in animation starts.
 */
final class SlideInListener implements Animation.AnimationListener {
    final View view;

    SlideInListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // do nothing here
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // do nothing here
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // Set at the start rather than the end, so the view is seen while it slides in. Nothing
        // hides it afterwards.
        view.setVisibility(View.VISIBLE);
    }
}
