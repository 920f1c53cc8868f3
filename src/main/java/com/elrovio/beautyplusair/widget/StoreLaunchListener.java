/*
 * Handles a dialog button press by logging a Flurry event with the platform name. It then opens
 * storeUrl through ACTION_VIEW, restricted to the Play Store package. If anything throws, a short
 * toast naming Google Play is shown instead.
 */
package com.elrovio.beautyplusair.widget;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.elrovio.beautyplusair.R;
import com.flurry.android.FlurryAgent;

import java.util.HashMap;
import java.util.Map;

class StoreLaunchListener implements DialogInterface.OnClickListener {

    final ShareRecyclerView owner;

    final String platform;

    final String storeUrl;

    StoreLaunchListener(ShareRecyclerView owner, String platform, String storeUrl) {
        this.owner = owner;
        this.platform = platform;
        this.storeUrl = storeUrl;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // Capacity 1 matches the single parameter put below.
            Map<String, String> param = new HashMap<>(1);
            param.put(owner.getContext().getString(R.string.flurry_params_download_platform), platform);
            FlurryAgent.logEvent(owner.getContext().getString(R.string.flurry_group_share_platform), param);

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Restricting the package stops the URL from opening in another app. If no matching
            // activity exists, startActivity throws and the catch shows the toast.
            intent.setPackage("com.android.vending");
            intent.setData(Uri.parse(storeUrl));
            owner.getContext().startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(owner.getContext(), String.format(owner.getContext().getString(R.string.share_app_not_installed), "Google Play"), Toast.LENGTH_SHORT).show();
        }
    }
}
