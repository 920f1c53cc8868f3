package com.elrovio.beautyplusair;

import com.elrovio.beautyplusair.widget.ShareItemListener;

/**
 * Passes the share choice straight to saveImage.
 */
class CheckPhotoResultListener implements ShareItemListener {

    final CheckPhotoActivity activity;

    CheckPhotoResultListener(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlatformSelected(boolean saveToGallery, int source) {
        this.activity.saveImage(saveToGallery, source);
    }
}
