/*
 * Reports a failed start by toasting initialize_failed through the base context, then finishing
 * AlbumEditActivity.
 */
package com.elrovio.beautyplusair;

import com.elrovio.utils.ToastUtils;

class InitFailureTask implements Runnable {

    final AlbumEditActivity activity;

    InitFailureTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ToastUtils.showToast(this.activity.getBaseContext(), R.string.initialize_failed);
        this.activity.finish();
    }
}
