/*
 * Dismisses the progress dialog if it is showing and shows tempBitmap if it is set. It then shows
 * the process view and, through the activity handler, schedules HideProcessViewTask 2000 ms later.
 */
package com.elrovio.beautyplusair;

class ShowResultTask implements Runnable {

    final AlbumEditActivity activity;

    ShowResultTask(AlbumEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if(this.activity.progressDialog != null && this.activity.progressDialog.isShowing()) {
            this.activity.progressDialog.dismiss();
        }

        if(this.activity.tempBitmap != null) {
            this.activity.resultImage.setImageBitmap(this.activity.tempBitmap);
        }

        this.activity.showProcessView();
        this.activity.handler.postDelayed(new HideProcessViewTask(this), 2000L);
    }
}
