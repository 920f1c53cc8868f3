/*
 * Handles a logo pick in two steps. The share list's saved mark is set by comparing the picked
 * location with lastLogoLocation. Only when the location differs from logoLocation does it switch
 * the close icon to the confirm selector, show the picked logo resource and record the location.
 */
package com.elrovio.beautyplusair;

import android.widget.ImageView;

import com.elrovio.beautyplusair.widget.ColorSelectListener;

class CheckPhotoColorListener implements ColorSelectListener {
    final CheckPhotoActivity activity;

    CheckPhotoColorListener(CheckPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSelected(int resId, int location) {
        // Picking the logo the saved photo has marks the photo as saved again.
        activity.shareRecyclerView.setSaved(location == activity.lastLogoLocation);

        // Picking the current location again leaves the views as they are, though the saved mark
        // above is still refreshed.
        if (location != activity.logoLocation) {
            ((ImageView) activity.findViewById(R.id.iv_logo_close))
                    .setImageResource(R.drawable.logo_ok_selector);
            activity.logoImageView.setImageResource(resId);
            activity.logoLocation = location;
        }
    }
}
