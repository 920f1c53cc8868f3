/*
 * Sets the logo bottom margin to 0 only when logoOverflow is true on CheckPhotoActivity; otherwise
 * it does nothing.
 */
package com.elrovio.beautyplusair;

class ResetLogoMarginTask implements Runnable {

    final CheckPhotoActivity activity;

    ResetLogoMarginTask(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(this.activity.logoOverflow) {
            this.activity.setLogoBottomMargin(0);
        }

    }
}
