/*
 * Hides the focus indicator but keeps its layout space. ShowThenHideAnimationListener posts this
 * one second after the focus animation ends.
 */
package com.elrovio.camera;

import android.view.View;

class HideViewRunnable implements Runnable {
    final CameraFragment fragment;

    HideViewRunnable(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.focusAnimImage.setVisibility(View.INVISIBLE);
    }
}
