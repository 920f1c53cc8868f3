/*
 * Receives a photo path from the intent, or from the saved state after recreation, and shows it in
 * an InstaFitView. Share shows a progress dialog and queues SaveImageTask on a background thread,
 * and Cancel simply finishes. Every exit goes through finish, which recycles the view's bitmap
 * first. shareToInstagram sends a JPEG stream with a hashtag to the Instagram app only and logs a
 * Mixpanel share event.
 */
package com.elrovio.beautyplusair;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrovio.beautyplusair.widget.InstaFitView;
import com.elrovio.analytics.MixpanelTracker;
import com.elrovio.utils.ThreadUtils;
import com.elrovio.utils.ToastUtils;
import com.elrovio.utils.ViewAnimator;

import java.io.File;

public class InstaFitActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Serves as the key for both the intent extra and the saved-state entry.
     */
    public static String SHARE_PIC_PATH_KEY = "SHARE_PIC_PATH";
    String picPath;
    com.elrovio.widget.DismissGuardDialog progressDialog;

    InstaFitView fitView;

    private void initProgressDialog() {
        progressDialog = new com.elrovio.widget.DismissGuardDialog(this, R.style.progressdialog);
        progressDialog.setContentView(R.layout.progress_dialog_view);
        // Touching outside the dialog does not close it while saving runs.
        progressDialog.setCanceledOnTouchOutside(false);
        ((TextView) progressDialog.findViewById(R.id.tv_progress)).setText(getString(R.string.saving));
    }

    /**
     * Shares image to Instagram.
     *
     * @param imagePath path of the image.
     */
    final void shareToInstagram(String imagePath) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            // Pinning the package means a device without Instagram throws from startActivity. The
            // catch then skips the Mixpanel event, because tracking comes after the start.
            intent.setPackage("com.instagram.android");
            intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_TEXT, "#beautyplusair");
            startActivity(intent);
            MixpanelTracker.getInstance(this).trackEvent(this,
                    getString(R.string.mixpanel_eventname_share),
                    getString(R.string.mixpanel_0601_groupkey_platform),
                    getString(R.string.mixpanel_0601_groupvalue_instagram));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void finishWithError() {
        ToastUtils.showToast(getBaseContext(), R.string.initialize_failed);
        finish();
    }

    /**
     * Starts saving photo task and share instagram.
     */
    private void saveAndShare() {
        // If showing the dialog or queuing the task throws, including OutOfMemoryError, the photo
        // at picPath is shared as it is.
        try {
            ViewAnimator.startProgressAnimation(progressDialog.findViewById(R.id.iv_progeress));
            progressDialog.show();
            ThreadUtils.runInBackground(new SaveImageTask(this));
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            // If out of memory, shares the photo at its given path.
            shareToInstagram(picPath);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure, shares the photo at its given path.
            shareToInstagram(picPath);
        }
        // The activity finishes on every path, right after the task is queued and without waiting
        // for it to complete.
        finish();
    }

    @Override
    public void finish() {
        // The view's bitmap is released before the activity closes, whether the exit came from
        // Share, Cancel or back.
        fitView.recycleBitmap();
        super.finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:
                saveAndShare();
                break;
            case R.id.iv_cancel:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insta_fit);
        // A fresh launch reads the intent; a recreated activity reads what onSaveInstanceState
        // stored, so the path survives rotation.
        if (savedInstanceState == null) {
            picPath = getIntent().getStringExtra(SHARE_PIC_PATH_KEY);
        } else {
            picPath = savedInstanceState.getString(SHARE_PIC_PATH_KEY);
        }
        fitView = findViewById(R.id.instafit_view);
        if (picPath == null) {
            finishWithError();
        }
        fitView.setBitmap(picPath);
        findViewById(R.id.iv_share).setOnClickListener(this);
        findViewById(R.id.iv_cancel).setOnClickListener(this);

        initProgressDialog();
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing keeps it from outliving its window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Stores the path so onCreate can restore it after recreation.
        outState.putString(SHARE_PIC_PATH_KEY, picPath);
        super.onSaveInstanceState(outState);
    }
}
