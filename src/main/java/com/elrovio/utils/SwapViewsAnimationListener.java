/*
 * Chains two view animations. When the hide animation ends, hideView is cleared and set GONE, and
 * only then is showView made visible and showAnimation started on it, so the two views never
 * animate at the same time.
 */
package com.elrovio.utils;

import android.view.View;
import android.view.animation.Animation;

final class SwapViewsAnimationListener implements Animation.AnimationListener {
    final View hideView;
    final View showView;
    final Animation showAnimation;

    SwapViewsAnimationListener(View hideView, View showView, Animation showAnimation) {
        this.hideView = hideView;
        this.showView = showView;
        this.showAnimation = showAnimation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        // do nothing here
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
        // do nothing here
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        hideView.clearAnimation();
        hideView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
        // showAnimation starts afresh each time the first animation ends, so reusing this listener
        // replays it.
        showView.startAnimation(showAnimation);
    }
}
