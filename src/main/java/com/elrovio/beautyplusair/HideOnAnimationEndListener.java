/*
 * Makes filterHint invisible when the animation it listens to ends; start and repeat do nothing.
 * INVISIBLE keeps the hint's layout space, unlike GONE.
 */
package com.elrovio.beautyplusair;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener {

    final AlbumEditActivity activity;

    HideOnAnimationEndListener(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.filterHint.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
