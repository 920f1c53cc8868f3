/*
 * Passes any dialog button press to the activity's onExitConfirmed, whichever button was pressed.
 */
package com.elrovio.beautyplusair;

import android.content.DialogInterface;

class FeedbackExitDialogListener implements DialogInterface.OnClickListener {

	final FeedBackActivity activity;

	FeedbackExitDialogListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.onExitConfirmed();
	}
}
