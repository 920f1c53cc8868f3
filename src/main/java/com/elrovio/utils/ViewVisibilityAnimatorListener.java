/*
 * Combines the show and hide listeners: the view becomes VISIBLE when the animator starts and GONE
 * when it ends, which suits a transient view that appears, animates and then vanishes.
 */
package com.elrovio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class ViewVisibilityAnimatorListener extends AnimatorListenerAdapter {

    final View view;

    ViewVisibilityAnimatorListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }
}
