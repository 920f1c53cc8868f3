/*
 * Passes a pick from the share item list straight on to CheckPhotoActivity.saveImage, with the
 * share-row flag and item index unchanged.
 */
package com.elrovio.beautyplusair;

import com.elrovio.beautyplusair.widget.ShareItemListener;

class CheckPhotoResultListener implements ShareItemListener {

    final CheckPhotoActivity activity;

    CheckPhotoResultListener(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformSelected(boolean isShareAction, int which) {
        this.activity.saveImage(isShareAction, which);
    }
}
