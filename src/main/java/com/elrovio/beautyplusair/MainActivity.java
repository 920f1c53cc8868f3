/*
 * Home screen. On the first launch it turns on real-time beauty when the device reports more than
 * 1400 MB of memory, opens the welcome screen and records that setup is done; later launches may
 * open the camera straight away. It sizes the logo, camera and ad images to the screen, starts
 * StartupTask and ConfigFetchTask in the background, and shows the next ad from ads on each
 * resume. fetchSampling stores the server's sampling settings in MixpanelPrefs, and drawerOpen
 * decides what the back key does.
 */
package com.elrovio.beautyplusair;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.appsflyer.AppsFlyerLib;
import com.elrovio.beautyplusair.entity.TextEntity;
import com.elrovio.camera.CameraActivity;
import com.elrovio.net.HttpClientManager;
import com.elrovio.net.JsonValidator;
import com.elrovio.analytics.MixpanelPrefs;
import com.elrovio.analytics.MixpanelTracker;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.CommonUtils;
import com.elrovio.utils.DimenUtils;
import com.elrovio.utils.ThreadUtils;
import com.elrovio.utils.ToastUtils;
import com.flurry.android.FlurryAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Main activity, includes startup tasks, the drawer container and the camera entrance.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private DrawerLayout drawerLayout;
    /**
     * Read by onKeyDown so that back closes an open drawer before any exit handling; closeDrawer
     * clears it.
     */
    boolean drawerOpen;
    ArrayList<TextEntity> ads = new ArrayList<TextEntity>();
    private StartupTask startupTask;
    /**
     * Index of the next ad to show; onResume advances it modulo the list size.
     */
    private int adIndex = 0;
    private ImageView adView;
    private String adUrl;
    private boolean isClicking = false;
    boolean isDestroyed = false;
    /**
     * Time of the last back press that showed the exit toast, used for the two-second double-press
     * window.
     */
    private long lastBackPressTime = 0;

    /**
     * Reads sampling settings from the server. A change in either the sampling number or is_open
     * sets the post state back to ASK before the new value is stored.
     */
    final void fetchSampling(Context context) {
        // Debug builds, as CommonUtils.isDebugEnabled reports, use the test sampling URL resource
        // instead of the live one.
        String url = null;
        if (CommonUtils.isDebugEnabled(context)) {
            url = context.getString(R.string.bpa_mixpanel_sampling_test);
        } else {
            url = context.getString(R.string.bpa_mixpanel_sampling);
        }
        // Anything JsonValidator rejects leaves every preference unchanged.
        String str = HttpClientManager.getInstance().get(url);
        if (JsonValidator.isValidJson(str)) {
            JSONObject json = null;
            try {
                json = new JSONObject(str);
                // Expects {"sampling":{"sampling":<int>,"is_open":<bool>}}. A missing or null key
                // is skipped on its own, so one field can update without the other.
                if (!json.isNull("sampling")) {
                    JSONObject samplingInfo = json.getJSONObject("sampling");
                    if (!samplingInfo.isNull("sampling")) {
                        int sampling = samplingInfo.getInt("sampling");
                        // The old value is compared before the new one is stored. For example,
                        // stored 10 and server 20 sets the post state to ASK and then stores 20,
                        // while an equal value leaves the post state alone.
                        if (sampling != MixpanelPrefs.getSamplingNumber(context)) {
                            MixpanelPrefs.setPostState(context, MixpanelPrefs.POST_STATE_ASK);
                        }
                        MixpanelPrefs.setSamplingNumber(context, sampling);
                    }

                    if (!samplingInfo.isNull("is_open")) {
                        boolean isPostOpen = samplingInfo.getBoolean("is_open");
                        if (isPostOpen != MixpanelPrefs.isPostOpen(context)) {
                            MixpanelPrefs.setPostState(context, MixpanelPrefs.POST_STATE_ASK);
                        }
                        MixpanelPrefs.setPostOpen(context, isPostOpen);
                        // App open is tracked only while posting is open, using this activity
                        // rather than the passed context.
                        if (isPostOpen) {
                            MixpanelTracker.getInstance(this).trackAppOpen(this);
                        }
                    }
                }
            } catch (JSONException e) {
                // A wrong type, such as a string under sampling, throws and skips the remaining
                // keys, but values already stored stay.
                e.printStackTrace();
            }
        }
    }

    private void adjustLogoSize() {
        int marginTop = getResources().getDimensionPixelSize(R.dimen.main_margin_top);
        int marginBottom = getResources().getDimensionPixelSize(R.dimen.main_maigin_bottom);
        // Available height is the screen height minus the top margin twice and the bottom margin
        // once.
        int totalHeight = DimenUtils.getScreenHeight(this) - marginTop * 2 - marginBottom;
        int logoHeight;
        int size;
        // Below 315 dp the height is split 3/8 for the buttons and 5/8 for the logo, dividing
        // first. For example, 800 px gives size 300 and logoHeight 500. Otherwise fixed sizes of
        // 125 dp and 200 dp are used.
        if (totalHeight < DimenUtils.dp2px(this, 315.0F)) {
            size = totalHeight / 8 * 3;
            logoHeight = totalHeight / 8 * 5;
        } else {
            size = DimenUtils.dp2px(this, 125.0F);
            logoHeight = DimenUtils.dp2px(this, 200.0F);
        }

        ImageView logo = findViewById(R.id.iv_home_logo);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) logo.getLayoutParams();
        params.height = logoHeight;
        // The logo keeps a 5:4 width to height ratio, dividing first: 500 becomes 500 / 4 * 5 =
        // 625.
        params.width = logoHeight / 4 * 5;
        logo.setLayoutParams(params);

        ImageView camera = findViewById(R.id.iv_camera);
        params = (RelativeLayout.LayoutParams) camera.getLayoutParams();
        params.height = size;
        params.width = size;
        camera.setLayoutParams(params);

        // The ad image takes the same square size as the camera button.
        ImageView ad = findViewById(R.id.iv_ad);
        params = (RelativeLayout.LayoutParams) ad.getLayoutParams();
        params.height = size;
        params.width = size;
        ad.setLayoutParams(params);
    }

    private void initAnalytics() {
        // The config fetch runs off the UI thread so onCreate is not held up by the network.
        ThreadUtils.runInBackground(new ConfigFetchTask(this));
        try {
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            FlurryAgent.setVersionName(pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // AppsFlyer analytics.
        try {
            // Any exception from these calls is caught below, so startup goes on without
            // AppsFlyer.
            AppsFlyerLib.e(getString(R.string.apps_flyer_key));
            AppsFlyerLib.h(Locale.getDefault().getISO3Country());
            AppsFlyerLib.a(getApplicationContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private int getMemoryMb() {
        try {
            Integer memory = null;
            FileReader fr = new FileReader("/proc/meminfo");
            BufferedReader br = new BufferedReader(fr, 8192);
            // The first line of /proc/meminfo reads like "MemTotal: 2048000 kB". Splitting on
            // whitespace takes "2048000", and dividing by 1024 gives 2000 MB.
            memory = Integer.valueOf(br.readLine().split("\\s+")[1]) / 1024;
            br.close();
            return memory;
        } catch (IOException e) {
            e.printStackTrace();
        }
        // An IOException yields 0, so the first-launch check of over 1400 MB does not enable
        // real-time beauty.
        return 0;
    }

    private void initViews() {
        findViewById(R.id.iv_camera).setOnClickListener(this);
        findViewById(R.id.iv_setting).setOnClickListener(this);
        adView = findViewById(R.id.iv_ad);
        adView.setOnClickListener(this);
        drawerLayout = findViewById(R.id.dl_main);
        // Drawer events go to MainDrawerListener, which holds this activity.
        drawerLayout.setDrawerListener(new MainDrawerListener(this));
    }

    private void openAdLink() {
        // adUrl is set only in onResume when an ad is shown, so before that an ad click opens
        // nothing.
        if (adUrl != null) {
            Intent toWebIntent = new Intent(this, WebActivity.class);
            toWebIntent.putExtra(WebActivity.URL_KEY, adUrl);
            startActivity(toWebIntent);
        }
    }

    /**
     * Closes drawer.
     */
    public void closeDrawer() {
        drawerLayout.closeDrawers();
        // The flag is cleared here directly so the back key no longer treats the drawer as open.
        drawerOpen = false;
    }

    @Override
    public void finish() {
        com.umeng.analytics.c.e(this);
        super.finish();
    }

    @Override
    public void onClick(View v) {
        if (!isClicking) {
            isClicking = true;
            switch (v.getId()) {
                case R.id.iv_setting:
                    // The settings badge is hidden and recorded in AppConfig, so it stays hidden
                    // on later launches.
                    if (findViewById(R.id.iv_home_new).getVisibility() == View.VISIBLE) {
                        findViewById(R.id.iv_home_new).setVisibility(View.GONE);
                        AppConfig.setNeedSettingNew(this, false);
                    }
                    drawerLayout.openDrawer(Gravity.LEFT);
                    MixpanelTracker.getInstance(this).trackEvent(this,
                            getString(R.string.mixpanel_eventname_home),
                            getString(R.string.mixpanel_0101_groupkey_entrance),
                            getString(R.string.mixpanel_0101_groupvalue_setting));
                    break;
                case R.id.iv_ad:
                    openAdLink();
                    FlurryAgent.logEvent(getString(R.string.flurry_02_adverts));
                    MixpanelTracker.getInstance(this).trackEvent(this, getString(R.string.mixpanel_eventname_home),
                            getString(R.string.mixpanel_0101_groupkey_entrance),
                            getString(R.string.mixpanel_0101_groupvalue_ad));
                    break;
                case R.id.iv_camera:
                    startActivity(new Intent(this, CameraActivity.class));
                    // Slides the camera in from the right while home slides out to the left.
                    overridePendingTransition(R.anim.slide_right_in, R.anim.slide_left_out);
                    MixpanelTracker.getInstance(this).trackEvent(this, getString(R.string.mixpanel_eventname_home),
                            getString(R.string.mixpanel_0101_groupkey_entrance),
                            getString(R.string.mixpanel_0101_groupvalue_take_photo));
                    FlurryAgent.logEvent(getString(R.string.flurry_01_beauty));
                    break;
            }
            isClicking = false;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On the first launch the welcome screen is opened and the flag is set, so this branch
        // runs once. Later launches open the camera first only when the start-screen setting asks
        // for it.
        if (!AppConfig.isOnceInit(this)) {
            // Real-time beauty is switched on only for devices above 1400 MB of total memory. A
            // failed read returns 0 and leaves it off.
            if (getMemoryMb() > 1400) {
                AppConfig.setRtBeauty(this, true);
            }
            startActivity(new Intent(this, WelcomeActivity.class));
            AppConfig.setIsOnceInit(this, true);
        } else if (AppConfig.isOpenToCamera(this)) {
            startActivity(new Intent(this, CameraActivity.class));
        }
        setContentView(R.layout.activity_main);
        adjustLogoSize();
        MixpanelTracker.getInstance(this).trackAppOpen(this);
        initViews();
        initAnalytics();
        // The null check keeps this instance from queuing StartupTask a second time.
        if (startupTask == null) {
            startupTask = new StartupTask(this);
            ThreadUtils.runInBackground(startupTask);
        }
        com.umeng.analytics.c.d(this);
    }

    @Override
    protected void onDestroy() {
        isDestroyed = true;
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes an open drawer first. Otherwise the first press shows a toast and records
        // the time, and a second press within 2000 ms finishes. For example, presses at 0 ms and
        // 1500 ms exit, while presses at 0 ms and 2500 ms show the toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (drawerOpen) {
                drawerLayout.closeDrawers();
                return true;
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    ToastUtils.showToast(this, R.string.click_again_will_exit);
                    lastBackPressTime = System.currentTimeMillis();
                    return true;
                } else {
                    finish();
                    return true;
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        // Shows one ad per resume and steps through the list in a cycle. With 3 ads and adIndex 2,
        // the third ad is shown and adIndex wraps to 0. The ad's third field is the image file
        // path and its second is the link used by openAdLink.
        if (ads.size() > 0) {
            TextEntity ad = ads.get(adIndex);
            if (ad != null) {
                adView.setVisibility(View.VISIBLE);
                adView.setImageURI(Uri.fromFile(new File(ad.third)));
                adUrl = ad.second;
                adIndex = (adIndex + 1) % ads.size();
            }
        }
        super.onResume();
    }
}
