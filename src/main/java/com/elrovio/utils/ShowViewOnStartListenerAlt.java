package com.elrovio.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Makes the view visible as the animation starts, the same as ShowViewOnStartListener.
 */
final class ShowViewOnStartListenerAlt extends AnimatorListenerAdapter {
    final View view;

    ShowViewOnStartListenerAlt(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        view.setVisibility(View.VISIBLE);
    }
}
