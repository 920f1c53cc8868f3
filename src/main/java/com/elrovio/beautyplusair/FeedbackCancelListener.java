package com.elrovio.beautyplusair;

import android.content.DialogInterface;

import com.flurry.android.FlurryAgent;

/**
 * On the "no thanks" choice of the feedback prompt, logs the cancel event; the dialog closes itself.
 */
class FeedbackCancelListener implements DialogInterface.OnClickListener {

    final CheckPhotoActivity activity;

    FeedbackCancelListener(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // which is not read; the same event is logged whichever button carries this listener.
        FlurryAgent.logEvent(this.activity.getString(R.string.flurry_01_feedback_cancel));
    }
}
