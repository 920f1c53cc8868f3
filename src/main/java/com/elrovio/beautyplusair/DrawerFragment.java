/*
 * Settings drawer whose views read AppConfig when created and write changes back through
 * onCheckedChanged. The quality and start-screen popups are built in onAttach with listeners that
 * hold this fragment, and onAttach runs before onViewCreated, so appContext and both popups exist
 * before initViews or any click uses them. An update check needs a connection, shows a progress
 * dialog that is built once and reused, and runs CheckUpdateTask in the background. When
 * FeedBackActivity returns RESULT_SENT, CloseDrawerTask is posted through the handler after 500
 * ms, and onDestroy clears pending posts and dismisses the dialog.
 */
package com.elrovio.beautyplusair;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.elrovio.beautyplusair.widget.ActiveModePopupWindow;
import com.elrovio.beautyplusair.widget.QualityPopup;
import com.elrovio.net.NetworkUtil;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.CommonUtils;
import com.elrovio.utils.ThreadUtils;
import com.elrovio.utils.ViewAnimator;
import com.elrovio.widget.DismissGuardDialog;
import com.flurry.android.FlurryAgent;

/**
 * Fragment of drawer class.
 * Process some clicking event of drawer.
 */
public class DrawerFragment extends Fragment implements
        View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Request code used when opening the feedback activity.
     */
    private static final int FEEDBACK_REQUEST_CODE = 0x1330;
    /**
     * Application context taken in onAttach; it outlives the hosting activity and serves every
     * AppConfig read and write and the feedback intent.
     */
    Context appContext;
    /**
     * Quality popup window used to choose the quality of photo.
     */
    private QualityPopup qualityPopup;
    /**
     * Popup window used to choose which screen is opened on start.
     */
    private ActiveModePopupWindow activePopup;
    private boolean isClicking = false;
    /**
     * Progress dialog shown when checking update.
     */
    DismissGuardDialog progressDialog = null;
    /**
     * Carries the delayed CloseDrawerTask; onDestroy removes everything still queued on it.
     */
    Handler handler = new FragmentHandler(this);

    /**
     * Shows not latest version dialog if exists update.
     */
    final void showNotLatestVersionDialog() {
        // Update gets UpdateDialogListener, which holds this fragment; Cancel is passed no
        // listener.
        CommonUtils.showDialog(getActivity(), null, getString(R.string.not_latest_version),
                getString(R.string.update), new UpdateDialogListener(this),
                getString(R.string.cancel), null);
    }

    /**
     * Binds action listeners to views, and shows current values on some views.
     *
     * @param layout the root view of this fragment.
     */
    private void initViews(View layout) {
        // Clicks on these four rows go to onClick. Each checkbox below gets its stored value
        // before its listener is attached, so showing the value does not call onCheckedChanged and
        // write it back. The quality label shows the output width with a px suffix, for example
        // 1080 becomes "1080px".
        layout.findViewById(R.id.ll_quality_container).setOnClickListener(this);
        layout.findViewById(R.id.ll_active_container).setOnClickListener(this);
        layout.findViewById(R.id.tv_feedback).setOnClickListener(this);
        layout.findViewById(R.id.rl_check_update).setOnClickListener(this);
        ((TextView) layout.findViewById(R.id.tv_picture_quality)).setText(
                AppConfig.getOutputWidth(appContext) + "px");
        ((TextView) layout.findViewById(R.id.tv_active_to)).setText(
                AppConfig.isOpenToCamera(appContext) ?
                        getString(R.string.to_camera) : getString(R.string.go_to_home));
        ((CheckBox) layout.findViewById(R.id.cb_ance)).setChecked(
                AppConfig.isAnce(appContext));
        ((CheckBox) layout.findViewById(R.id.cb_ance)).setOnCheckedChangeListener(this);
        ((CheckBox) layout.findViewById(R.id.cb_sound_effect)).setChecked(
                AppConfig.isSoundEffect(appContext));
        ((CheckBox) layout.findViewById(R.id.cb_sound_effect))
                .setOnCheckedChangeListener(this);

        ((CheckBox) layout.findViewById(R.id.cb_beauty)).setChecked(
                AppConfig.isRtBeauty(appContext));
        ((CheckBox) layout.findViewById(R.id.cb_beauty)).setOnCheckedChangeListener(this);
        // Runs last because it needs the root view to find the version label.
        showVersionName(layout);
    }

    /**
     * Checks network state and if exists update with a ProgressDialog.
     */
    private void checkUpdate() {
        // Update checking goes ahead only when the network is connected; otherwise the error toast
        // is shown.
        if (NetworkUtil.getNetworkState(getActivity()) != NetworkUtil.STATE_CONNECTED) {
            Toast.makeText(getActivity(), getString(R.string.network_error), Toast.LENGTH_SHORT)
                    .show();
        } else {
            // The dialog is built on the first check only, and later checks show the same
            // instance.
            if (progressDialog == null) {
                progressDialog = new DismissGuardDialog(getActivity(),
                        R.style.progressdialog);
                progressDialog.setContentView(R.layout.progress_dialog_view);
                progressDialog.findViewById(R.id.rl_progress_container)
                        .setBackgroundResource(R.drawable.progress_dialog_white_bg);
                ((TextView) progressDialog.findViewById(R.id.tv_progress))
                        .setText(getString(R.string.checking_update));
            }
            // The animation is started before every show because the dialog is reused.
            ViewAnimator.startProgressAnimation(progressDialog.findViewById(R.id.iv_progeress));
            progressDialog.show();
            // The task gets this fragment, so its results can reach the handler and the dialog
            // fields.
            ThreadUtils.runInBackground(new CheckUpdateTask(this));
        }
    }

    /**
     * Shows current version name in about setting.
     *
     * @param layout the root view of this fragment.
     */
    private void showVersionName(View layout) {
        // Looks up this app's own package with no flags, so only versionName is read.
        PackageManager manager = getActivity().getPackageManager();
        try {
            // If the lookup throws NameNotFoundException, the catch leaves the label with its
            // layout text.
            String version = manager.getPackageInfo(getActivity().getPackageName(), 0).versionName;
            ((TextView) layout.findViewById(R.id.tv_version_name))
                    .setText(getString(R.string.version) + " " + version);
        } catch (PackageManager.NameNotFoundException e) {
        }
    }

    /**
     * Opens feedback activity.
     */
    private void openFeedback() {
        Intent intent = new Intent(appContext, FeedBackActivity.class);
        // Started for a result so onActivityResult can see RESULT_SENT and close the drawer.
        startActivityForResult(intent, FEEDBACK_REQUEST_CODE);
    }

    /**
     * Opens google play.
     */
    private void openGooglePlay() {
        // Tries the Play Store app first by pinning the intent to its package. If starting it
        // throws, for example when that app is missing, the catch opens the web address with any
        // handler.
        try {
            final Intent marketIntent = new Intent(Intent.ACTION_VIEW);
            marketIntent.setPackage("com.android.vending");
            marketIntent.setData(Uri.parse(getString(R.string.bpa_google_play_market_address)));
            startActivity(marketIntent);
        } catch (Exception e) {
            String url = getString(R.string.bpa_google_play_web_address);
            Intent webIntent = new Intent(Intent.ACTION_VIEW);
            webIntent.setData(Uri.parse(url));
            startActivity(webIntent);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result equal to RESULT_SENT triggers this, whatever the request code. The 500 ms
        // delay lets the drawer close after this screen is back in view.
        if (resultCode == FeedBackActivity.RESULT_SENT) {
            handler.postDelayed(new CloseDrawerTask(this), 500);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // appContext and both popups are created here so that initViews and onClick, which run
        // later, can use them.
        appContext = activity.getApplicationContext();
        qualityPopup = new QualityPopup(activity, new QualitySelectListener(this));
        activePopup = new ActiveModePopupWindow(activity, new ActiveSelectListener(this));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box maps to one AppConfig setter, and an unknown id writes nothing.
        switch (buttonView.getId()) {
            case R.id.cb_beauty:
                AppConfig.setRtBeauty(appContext, isChecked);
                break;
            case R.id.cb_ance:
                AppConfig.setAnce(appContext, isChecked);
                break;
            case R.id.cb_sound_effect:
                AppConfig.setSoundEffect(appContext, isChecked);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (!isClicking) {
            isClicking = true;
            switch (v.getId()) {
                case R.id.ll_quality_container:
                    // Each popup is anchored at the text view that shows the current value.
                    qualityPopup.show(getView().findViewById(R.id.tv_picture_quality));
                    break;
                case R.id.ll_active_container:
                    activePopup.show(getView().findViewById(R.id.tv_active_to));
                    break;
                case R.id.tv_feedback:
                    // The Flurry event is logged before the feedback screen opens.
                    FlurryAgent.logEvent(getString(R.string.flurry_02_setting_feedback));
                    openFeedback();
                    break;
                case R.id.rl_check_update:
                    checkUpdate();
                    break;
            }
            isClicking = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // The dialog of a check still running and any pending post would outlive the screen.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs the inflated view for findViewById and appContext from onAttach.
        initViews(view);
    }
}
