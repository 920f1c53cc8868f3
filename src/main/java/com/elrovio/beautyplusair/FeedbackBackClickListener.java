/*
 * Finishes the feedback activity whenever the view it is set on is clicked.
 */
package com.elrovio.beautyplusair;

import android.view.View;

class FeedbackBackClickListener implements View.OnClickListener {

	final FeedBackActivity activity;

	FeedbackBackClickListener(FeedBackActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}
}
