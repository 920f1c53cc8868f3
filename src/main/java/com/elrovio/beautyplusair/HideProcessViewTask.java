/*
 * Hides the activity's process view; ShowResultTask posts it 2000 ms after calling
 * showProcessView.
 */
package com.elrovio.beautyplusair;

class HideProcessViewTask implements Runnable {

    final ShowResultTask owner;

    HideProcessViewTask(ShowResultTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.hideProcessView();
    }
}
