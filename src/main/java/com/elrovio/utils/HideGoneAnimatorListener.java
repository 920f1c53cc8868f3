/*
 * When the animator ends, clears any view Animation and sets the view GONE, so after a fade-out it
 * also stops taking layout space.
 */
package com.elrovio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideGoneAnimatorListener extends AnimatorListenerAdapter {

    final View view;

    HideGoneAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.clearAnimation();
        view.setVisibility(View.GONE);
    }
}
