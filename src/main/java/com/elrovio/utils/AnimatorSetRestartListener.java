/*
 * Restarts the wrapped AnimatorSet each time an animation this listener is attached to ends, so a
 * set that listens to itself plays in an endless loop.
 */
package com.elrovio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;

final class AnimatorSetRestartListener extends AnimatorListenerAdapter {

    final AnimatorSet animatorSet;

    AnimatorSetRestartListener(AnimatorSet animatorSet) {
        this.animatorSet = animatorSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        animatorSet.start();
    }
}
