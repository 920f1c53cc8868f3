/*
 * Logs the feedback-send event to Flurry, then calls openFeedback on CheckPhotoActivity. The which
 * argument is ignored, so every button wired to this listener does the same.
 */
package com.elrovio.beautyplusair;

import android.content.DialogInterface;

import com.flurry.android.FlurryAgent;

class FeedbackDialogClickListener implements DialogInterface.OnClickListener {

    final CheckPhotoActivity activity;

    FeedbackDialogClickListener(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        FlurryAgent.logEvent(this.activity.getString(R.string.flurry_01_feedback_send));
        this.activity.openFeedback();
    }
}
