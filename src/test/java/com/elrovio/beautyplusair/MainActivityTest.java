/*
 * Tests the launcher screen on the Phone fixture: first-run routing to the welcome screen, layout
 * sizes, the back key with the drawer, and the three fetches it makes from the local servers
 * (version check, advert list with its icon, sampling config). Each test launches through
 * launch(), and most first mark the one-time init as done so the main screen itself stays up.
 * Server answers are changed by rewriting files under the folder Phone.setUp returns, before
 * launching or before calling fetchSampling again.
 */
package com.elrovio.beautyplusair;

import static com.elrovio.beautyplusair.Phone.nextStarted;
import static com.elrovio.beautyplusair.Phone.pressBack;
import static com.elrovio.beautyplusair.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.elrovio.analytics.MixpanelPrefs;
import com.elrovio.camera.CameraActivity;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The folder the local servers answer from; Phone.serve writes into it to change an answer.
     */
    private File www;

    @Before
    public void setUp() throws Exception {
        www = Phone.setUp();
    }

    /** Taps the launcher icon, as StartApp does. */
    static ActivityController<MainActivity> launch() {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(context, MainActivity.class.getName());
        // setup runs create, start and resume; idling the main looper afterwards runs what those
        // steps posted, so started screens and views are settled for the caller.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void firstRunShowsWelcomeWhoseTryItOpensTheCameraAndCloses() {
        MainActivity main = launch().get();
        // Fresh settings have no one-time init, so the main screen starts the welcome screen and
        // records the init as done.
        Intent welcome = nextStarted(main);
        assertEquals(WelcomeActivity.class.getName(), welcome.getComponent().getClassName());
        assertTrue(AppConfig.isOnceInit(context));

        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class, welcome).setup().get();
        activity.findViewById(R.id.b_try_it).performClick();
        // Try-it starts the camera and finishes the welcome screen.
        assertEquals(CameraActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void mainScreenSizesTheLogoAndItsCameraButtonOpensTheCamera() {
        AppConfig.setIsOnceInit(context, true);
        MainActivity main = launch().get();
        // With the init already done, the main screen starts nothing.
        assertNull(shadowOf(main).getNextStartedActivity());

        // 470 px high, margins 40+40+40: 350 px left, room for the full sizes (200 dp logo, 125 dp buttons).
        View logo = main.findViewById(R.id.iv_home_logo);
        assertEquals(200, logo.getHeight());
        // The logo keeps a 5 to 4 shape: 200 high gives 250 wide.
        assertEquals(250, logo.getWidth());
        // The camera button's width and the ad button's height are checked through their layout
        // params, not their measured sizes.
        assertEquals(125, main.findViewById(R.id.iv_camera).getLayoutParams().width);
        assertEquals(125, main.findViewById(R.id.iv_ad).getLayoutParams().height);

        main.findViewById(R.id.iv_camera).performClick();
        assertEquals(CameraActivity.class.getName(), nextStarted(main).getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenExitsOnlyOnASecondPressWithinTwoSeconds() throws Exception {
        AppConfig.setIsOnceInit(context, true);
        MainActivity main = launch().get();
        main.findViewById(R.id.iv_setting).performClick();
        // waitFor draws a frame each round, which moves the drawer animation on until drawerOpen
        // flips.
        waitFor(main, "drawer open", () -> main.drawerOpen);

        pressBack(main);
        waitFor(main, "drawer closed", () -> !main.drawerOpen);
        // The first back only closes the drawer and shows no toast.
        assertNull(ShadowToast.getLatestToast());

        pressBack(main);
        assertEquals(main.getString(R.string.click_again_will_exit), ShadowToast.getTextOfLatestToast());
        // With the drawer shut, a back press shows the press-again toast and keeps the screen.
        assertFalse(main.isFinishing());
        // A 2100 ms wall-clock sleep runs past the two-second window, so the next press counts as
        // a first press again: a second toast, still no finish.
        Thread.sleep(2100);
        pressBack(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        pressBack(main);
        // A press straight after the toast falls inside the window and finishes the screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void fetchedAdShowsOnResumeAndOpensItsPage() throws Exception {
        AppConfig.setIsOnceInit(context, true);
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // The advert list comes in from background work, so the looper is turned until it fills.
        waitFor(main, "ad list", () -> !main.ads.isEmpty());
        File icon = new File(StoragePaths.getAdvertsPath(context), "icon_ad.png");
        // The downloaded icon is compared with the served PNG by length only.
        assertEquals(new File(www, "addata/icon_ad.png").length(), icon.length());

        // Pausing and resuming makes the screen show the fetched ad.
        controller.pause().resume();
        ImageView ad = main.findViewById(R.id.iv_ad);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertNotNull(ad.getDrawable());
        ad.performClick();
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The click opens the web screen with the ad_url from getad.json in its URL_KEY extra.
        assertEquals("http://localhost/ad/index.html", web.getStringExtra(WebActivity.URL_KEY));
    }

    @Test
    public void newerServerVersionShowsTheBadgesThenSamplingIsStored() throws Exception {
        // Version 1.0.0 replaces the 0.9.1 that setUp serves; sampling becomes 20.
        Phone.serve(www, "checkupdate/version.json", "{\"checkupdate\":{\"version\":\"1.0.0\"}}");
        Phone.serve(www, "sampling/config.json", "{\"sampling\":{\"sampling\":20,\"is_open\":false}}");
        AppConfig.setIsOnceInit(context, true);
        MainActivity main = launch().get();
        waitFor(main, "sampling", () -> MixpanelPrefs.getSamplingNumber(context) == 20);
        // Once sampling 20 is stored, one more idle runs the posted badge updates.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_home_new).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_setting_new).getVisibility());
        assertEquals(MixpanelPrefs.POST_STATE_ASK, MixpanelPrefs.getPostState(context));

        // Opening the drawer hides the home badge for good.
        main.findViewById(R.id.iv_setting).performClick();
        // Opening the drawer hides the home badge and clears the need-setting-new flag.
        assertEquals(View.GONE, main.findViewById(R.id.iv_home_new).getVisibility());
        assertFalse(AppConfig.isNeedSettingNew(context));
    }

    @Test
    public void samplingResetsThePostStateOnlyWhenAValueChanges() throws Exception {
        AppConfig.setIsOnceInit(context, true);
        MainActivity main = launch().get();
        MixpanelPrefs.setPostState(context, MixpanelPrefs.POST_STATE_DENY);
        // The served config is still setUp's (10, closed), so fetching it again changes nothing
        // and DENY stays.
        main.fetchSampling(main);
        assertEquals(MixpanelPrefs.POST_STATE_DENY, MixpanelPrefs.getPostState(context));

        Phone.serve(www, "sampling/config.json", "{\"sampling\":{\"sampling\":1,\"is_open\":false}}");
        // Sampling 1 differs from the stored 10, so the post state goes back to ASK.
        main.fetchSampling(main);
        assertEquals(MixpanelPrefs.POST_STATE_ASK, MixpanelPrefs.getPostState(context));

        // Opening posts asks again; trackAppOpen then draws, and 1 in 1 always allows.
        MixpanelPrefs.setPostState(context, MixpanelPrefs.POST_STATE_DENY);
        Phone.serve(www, "sampling/config.json", "{\"sampling\":{\"sampling\":1,\"is_open\":true}}");
        // Only is_open changes, to true; the state still resets, and the drawing then allows,
        // since one in one always passes.
        main.fetchSampling(main);
        assertTrue(MixpanelPrefs.isPostOpen(context));
        assertEquals(MixpanelPrefs.POST_STATE_ALLOW, MixpanelPrefs.getPostState(context));
    }

    @Test
    public void badServerAnswersShowNoBadgeAndNoAdButSamplingIsStillFetched() throws Exception {
        // The version answer is not JSON, and the advert entry has no ad_url.
        Phone.serve(www, "checkupdate/version.json", "Service Unavailable");
        Phone.serve(www, "addata/getad.json", "{\"beautyplusad\":[{\"icon_url\":"
                + "\"https://backend.photoapp.example/addata/icon_ad.png\"}]}");
        Phone.serve(www, "sampling/config.json", "{\"sampling\":{\"sampling\":30,\"is_open\":false}}");
        AppConfig.setIsOnceInit(context, true);
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        // Sampling 30 arriving shows the servers were still reached despite the bad answers.
        waitFor(main, "sampling", () -> MixpanelPrefs.getSamplingNumber(context) == 30);
        // Runs a StartupTask for this screen directly on the test thread, so its work is done
        // before the resume and the checks.
        new StartupTask(main).run();
        controller.pause().resume();
        assertEquals(View.GONE, main.findViewById(R.id.iv_setting_new).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.iv_ad).getVisibility());
        // The entry without ad_url leaves the list empty, so no ad shows and no setting badge
        // appears.
        assertTrue(main.ads.isEmpty());
    }
}
