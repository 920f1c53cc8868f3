/*
 * When the animator ends, clears any view Animation and sets the view INVISIBLE, so the hidden
 * view keeps its layout space and neighbouring views do not shift.
 */
package com.elrovio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class HideInvisibleAnimatorListener extends AnimatorListenerAdapter {

    final View view;

    HideInvisibleAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.clearAnimation();
        view.setVisibility(View.INVISIBLE);
    }
}
