package com.elrovio.beautyplusair;

/**
 * UI step after a save: closes the progress dialog, then shares using the owner's flag and share item.
 */
class DismissAndRefreshTask implements Runnable {

    final CheckPhotoSaveTask owner;

    DismissAndRefreshTask(CheckPhotoSaveTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The dialog may be null or already closed.
        if(this.owner.activity.progressDialog != null && this.owner.activity.progressDialog.isShowing()) {
            this.owner.activity.progressDialog.dismiss();
        }

        this.owner.activity.handleShare(this.owner.isShareAction, this.owner.which);
    }
}
