package com.elrovio.beautyplusair;

/**
 * Dismisses the progress dialog, shows the backup bitmap and schedules two follow-up tasks.
 */
class HideProgressTask implements Runnable {

	final CheckPhotoActivity activity;

	HideProgressTask(CheckPhotoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// isShowing is checked so a dialog already dismissed or never shown is left alone.
		if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
			activity.progressDialog.dismiss();
		}
		// Without a backup bitmap the image view keeps what it shows.
		if (activity.backupBitmap != null) {
			activity.resultImageView.setImageBitmap(activity.backupBitmap);
		}
		// Clears the activity's loading flag after 600 ms.
		activity.handler.postDelayed(new ResetFlagTask(this), 600);

		activity.addBurstView();
		// Removes the burst view again 2000 ms after it is added.
		activity.handler.postDelayed(new RemoveBurstViewTask(this), 2000);
	}
}
