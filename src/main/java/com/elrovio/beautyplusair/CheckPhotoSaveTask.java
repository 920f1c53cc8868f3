/*
 * Performs one save of the edited photo for a picked share item. It sends the analytics events,
 * takes a new photo path, counts the share, saves the final image and remembers the logo position.
 * It then posts DismissAndRefreshTask to the UI thread, which closes the dialog and calls
 * handleShare. The AppConfig used here is the imported utils class, which shadows the same-named
 * constants class of this package.
 */
package com.elrovio.beautyplusair;

import com.appsflyer.AppsFlyerLib;
import com.elrovio.analytics.MixpanelTracker;
import com.elrovio.beautyplusair.widget.LogoRecyclerView;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.StoragePaths;
import com.flurry.android.FlurryAgent;

class CheckPhotoSaveTask implements Runnable {

    final CheckPhotoActivity activity;
    /**
     * isShareAction and which are kept as fields because DismissAndRefreshTask reads them back
     * through its owner reference.
     */
    final boolean isShareAction;
    final int which;

    CheckPhotoSaveTask(CheckPhotoActivity activity, boolean isShareAction, int which) {
        this.activity = activity;
        this.isShareAction = isShareAction;
        this.which = which;
    }

    @Override
    public void run() {
        // The save-and-share event is tracked only for a tap on the share row.
        if(this.isShareAction) {
            MixpanelTracker.getInstance(this.activity).trackEvent(this.activity, this.activity.getString(R.string.mixpanel_eventname_edit_next), this.activity.getString(R.string.mixpanel_0501_groupkey_where), this.activity.getString(R.string.mixpanel_0501_groupvalue_save_share));
        }

        // trackEditPhoto and trackSave run on every save, whatever the share item.
        MixpanelTracker.getInstance(this.activity).trackEditPhoto(this.activity, this.activity.logoLocation, this.activity.filterEntity, this.activity.useRandomFilter, this.activity.albumPicPath);
        MixpanelTracker.getInstance(this.activity).trackSave(this.activity);
        if(this.activity.albumPicPath == null) {
            FlurryAgent.logEvent(this.activity.getString(R.string.flurry_01_beauty_save));
        }

        AppsFlyerLib.a(this.activity.getApplicationContext(), this.activity.getString(R.string.appsflyer_save_photo), "");
        // The path is taken before saveFinalImage runs and before it is handed to
        // shareRecyclerView.
        this.activity.savedPicPath = StoragePaths.createPhotoPath();
        // Share item 4 (more) is not counted in shareCount. Every other item adds one.
        if(this.which != 4) {
            ++this.activity.shareCount;
        }

        this.activity.saveFinalImage();
        // The stored logo position wraps at logoResIds.length - 1, which must be at least 1; with
        // five logos, location 4 is stored as 0 and location 3 stays 3.
        AppConfig.setLogoPosition(this.activity, this.activity.logoLocation % (LogoRecyclerView.logoResIds.length - 1));
        this.activity.lastLogoLocation = this.activity.logoLocation;
        this.activity.shareRecyclerView.setImagePath(this.activity.savedPicPath);
        this.activity.runOnUiThread(new DismissAndRefreshTask(this));
    }
}
