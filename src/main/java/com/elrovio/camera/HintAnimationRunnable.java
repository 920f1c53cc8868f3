/*
 * Starts hideFilterAnim on the filter hint. Any running animation is cleared first, so the new one
 * starts from its beginning.
 */
package com.elrovio.camera;

class HintAnimationRunnable implements Runnable {
    final CameraFragment fragment;

    HintAnimationRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.filterHintText.clearAnimation();
        fragment.filterHintText.startAnimation(fragment.hideFilterAnim);
    }
}
