/*
 * Shows filterHint as its animation starts. When the animation ends, it posts hideNameRunnable on
 * the activity handler to run 500 ms later. Repeat events are ignored.
 */
package com.elrovio.beautyplusair;

import android.view.View;
import android.view.animation.Animation;

class ShowOnAnimationStartListener implements Animation.AnimationListener {

    final AlbumEditActivity activity;

    ShowOnAnimationStartListener(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.activity.filterHint.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.handler.postDelayed(this.activity.hideNameRunnable, 500L);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
