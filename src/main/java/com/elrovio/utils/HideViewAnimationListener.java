/*
 * The Animation-based counterpart of HideGoneAnimatorListener: when the view animation ends, the
 * view's animation is cleared and the view becomes GONE. Start and repeat events are ignored.
 */
package com.elrovio.utils;

import android.view.View;
import android.view.animation.Animation;

final class HideViewAnimationListener implements Animation.AnimationListener {
    final View view;

    HideViewAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // do nothing here
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // do nothing here
    }
}
