/*
 * Runs the share row. setup stores the activity, sets the saved state and installs a ShareAdapter
 * that reads the public icon and label arrays. A tap reports its position through
 * ShareItemListener, and the share methods then send the photo at imagePath, so setImagePath must
 * be called before them. A direct share first checks that the target app is installed and
 * otherwise offers a dialog leading to its store page. Each send handed to an app or to the
 * chooser is logged as a share event.
 */
package com.elrovio.beautyplusair.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.elrovio.analytics.MixpanelTracker;
import com.elrovio.beautyplusair.InstaFitActivity;
import com.elrovio.beautyplusair.R;
import com.elrovio.utils.CommonUtils;

import java.io.File;

/**
 * The row under the checked photo: save, WhatsApp, Facebook, Instagram and more. Item 0 turns into
 * "saved" once the photo with the current logo is saved.
 */
public class ShareRecyclerView extends RecyclerView {
    /**
     * Shared static arrays; markSaved rewrites entry 0 in place, so any instance reading them sees
     * the change.
     */
    public static int[] shareIcons = {R.drawable.share_save_n, R.drawable.share_whatsapp_n,
            R.drawable.share_facebook_n, R.drawable.share_instagram_n, R.drawable.share_more_n};
    public static int[] shareLabels = {R.string.save, R.string.share_whatsapp, R.string.share_fb,
            R.string.share_instagram, R.string.share_more};

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    /**
     * Kept in step with entry 0 of both arrays by markSaved.
     */
    boolean saved;
    private Activity activity;
    private ShareAdapter adapter;
    private String imagePath;
    private ShareItemListener listener;

    /** Reads the tapped item's position from the container's tag. */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                // isShareAction is passed as true for every tap from this listener.
                listener.onPlatformSelected(true, (Integer) v.getTag());
            }
        }
    };

    public ShareRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before setSaved, which notifies the adapter created here.
     */
    public void setup(Activity activity, boolean saved) {
        this.activity = activity;
        markSaved(saved);
        adapter = new ShareAdapter(this);
        setAdapter(adapter);
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setOnItemClickListener(ShareItemListener listener) {
        this.listener = listener;
    }

    public void setSaved(boolean saved) {
        markSaved(saved);
        // notifyDataSetChanged rebinds every item, so item 0 picks up the new icon and label.
        adapter.notifyDataSetChanged();
    }

    /** Item 0 shows "saved" and takes no tap once saved; the adapter reads the arrays. */
    private void markSaved(boolean saved) {
        this.saved = saved;
        shareIcons[0] = saved ? R.drawable.share_saved : R.drawable.share_save_n;
        shareLabels[0] = saved ? R.string.pic_saved : R.string.save;
    }

    public void shareToWhatsapp() {
        shareTo(WHATSAPP_PACKAGE, R.string.share_whatsapp, R.string.mixpanel_0601_groupvalue_whatsapp);
    }

    public void shareToFacebook() {
        shareTo(FACEBOOK_PACKAGE, R.string.share_fb, R.string.mixpanel_0601_groupvalue_fb);
    }

    public void shareToInstagram() {
        Intent intent = new Intent(activity, InstaFitActivity.class);
        // This path opens InstaFitActivity with the image path instead of sending directly, and it
        // logs no share event.
        intent.putExtra(InstaFitActivity.SHARE_PIC_PATH_KEY, imagePath);
        activity.startActivity(intent);
    }

    public void shareToMore() {
        activity.startActivity(Intent.createChooser(imageIntent(),
                activity.getString(R.string.share_more)));
        trackShare(R.string.mixpanel_0601_groupvalue_more);
    }

    private Intent imageIntent() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        // imagePath must already be set, because new File(null) throws NullPointerException.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        return intent;
    }

    /**
     * Sends the photo to the app, or, when it is not installed, offers its store page.
     */
    private void shareTo(String packageName, int platformRes, int trackRes) {
        String platform = activity.getString(platformRes);
        try {
            // Used only as a probe: NameNotFoundException means the package is not installed.
            activity.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The store address resource is a format string filled with the package name, and the
            // message is filled with the platform label.
            String storeUrl = String.format(activity.getString(R.string.bpa_store_address), packageName);
            CommonUtils.createDialog(activity, null,
                    String.format(activity.getString(R.string.share_app_not_installed), platform),
                    activity.getString(R.string.download), new StoreLaunchListener(this, platform, storeUrl),
                    activity.getString(R.string.cancel), null).show();
            // No share event is logged when the app is missing.
            return;
        }
        Intent intent = imageIntent();
        // Restricting the send to one package skips the chooser.
        intent.setPackage(packageName);
        activity.startActivity(intent);
        trackShare(trackRes);
    }

    /**
     * Logs one share event whose platform property is the given string resource.
     */
    private void trackShare(int platformValueRes) {
        MixpanelTracker.getInstance(activity).trackEvent(activity,
                activity.getString(R.string.mixpanel_eventname_share),
                activity.getString(R.string.mixpanel_0601_groupkey_platform),
                activity.getString(platformValueRes));
    }
}
