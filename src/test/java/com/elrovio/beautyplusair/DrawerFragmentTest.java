/*
 * Tests the settings drawer of the main screen under Robolectric: each test launches MainActivity,
 * opens the drawer with the settings button and waits until the activity reports it open, then
 * works its controls. The settings chosen are checked both on screen and in AppConfig, and their
 * effects on a second launch or on the update check are checked through dialogs, toasts and
 * started intents. The update answers are files that Phone.serve writes into the directory
 * Phone.setUp returns. The feedback test carries a request from the drawer through
 * FeedBackActivity and back as an activity result.
 */
package com.elrovio.beautyplusair;

import static com.elrovio.beautyplusair.MainActivityTest.launch;
import static com.elrovio.beautyplusair.Phone.nextStarted;
import static com.elrovio.beautyplusair.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elrovio.camera.CameraActivity;
import com.elrovio.utils.AppConfig;
import com.elrovio.widget.DismissGuardDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DrawerFragmentTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private File www;

    @Before
    public void setUp() throws Exception {
        // Keeps the directory Phone.setUp returns so tests can write update answers into it before
        // the check runs.
        www = Phone.setUp();
        // The once-init flag is set before any launch in each test.
        AppConfig.setIsOnceInit(context, true);
    }

    private static MainActivity openDrawer() throws InterruptedException {
        MainActivity main = launch().get();
        main.findViewById(R.id.iv_setting).performClick();
        // Opening animates, so the test waits on the activity's drawerOpen flag rather than
        // reading it at once.
        waitFor(main, "drawer open", () -> main.drawerOpen);
        return main;
    }

    private PopupWindow popup() {
        // The quality and start-screen choices open as popup windows, and Robolectric records the
        // latest one on the application.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void drawerShowsTheVersionAndStoresThePictureQualityChosen() throws Exception {
        MainActivity main = openDrawer();
        assertEquals("Version 0.9.1", text(main, R.id.tv_version_name));
        // The drawer shows 960px before any choice is stored, and the full-HD choice both hides
        // the popup and stores 1280.
        assertEquals("960px", text(main, R.id.tv_picture_quality));

        main.findViewById(R.id.ll_quality_container).performClick();
        PopupWindow popup = popup();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.btn_full_high_definition).performClick();
        assertFalse(popup.isShowing());
        assertEquals("1280px", text(main, R.id.tv_picture_quality));
        assertEquals(1280, AppConfig.getOutputWidth(context));
    }

    @Test
    public void activeToCameraIsStoredAndTheNextStartGoesStraightToTheCamera() throws Exception {
        MainActivity main = openDrawer();
        assertEquals(main.getString(R.string.go_to_home), text(main, R.id.tv_active_to));
        main.findViewById(R.id.ll_active_container).performClick();
        popup().getContentView().findViewById(R.id.btn_to_camera).performClick();
        assertEquals(main.getString(R.string.to_camera), text(main, R.id.tv_active_to));
        assertTrue(AppConfig.isOpenToCamera(context));

        // A second launch reads the stored setting and at once starts the camera activity instead
        // of staying on the home screen.
        MainActivity next = launch().get();
        assertEquals(CameraActivity.class.getName(), nextStarted(next).getComponent().getClassName());
    }

    @Test
    public void checkBoxesStoreTheirSettings() throws Exception {
        MainActivity main = openDrawer();
        // The current values are read first, so each click is checked as a flip whatever the
        // defaults are.
        boolean ance = AppConfig.isAnce(context);
        boolean sound = AppConfig.isSoundEffect(context);
        boolean beauty = AppConfig.isRtBeauty(context);
        assertEquals(ance, ((CheckBox) main.findViewById(R.id.cb_ance)).isChecked());
        main.findViewById(R.id.cb_ance).performClick();
        main.findViewById(R.id.cb_sound_effect).performClick();
        main.findViewById(R.id.cb_beauty).performClick();
        assertEquals(!ance, AppConfig.isAnce(context));
        assertEquals(!sound, AppConfig.isSoundEffect(context));
        assertEquals(!beauty, AppConfig.isRtBeauty(context));
    }

    @Test
    public void newerVersionOffersAnUpdateThatOpensTheOfficialSite() throws Exception {
        // The served answer gives version 1.0.0, newer than the 0.9.1 shown, so the check ends in
        // an update dialog.
        Phone.serve(www, "checkupdate/version.json", "{\"checkupdate\":{\"version\":\"1.0.0\"}}");
        MainActivity main = openDrawer();
        main.findViewById(R.id.rl_check_update).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        // The check first shows a DismissGuardDialog with the checking text; the answer arrives
        // off the main thread.
        assertTrue(progress instanceof DismissGuardDialog);
        assertTrue(progress.isShowing());
        assertEquals(main.getString(R.string.checking_update),
                ((TextView) progress.findViewById(R.id.tv_progress)).getText().toString());

        // The update dialog replaces the progress dialog as the latest one, which the progress
        // dialog being hidden confirms.
        waitFor(main, "update dialog", () -> ShadowDialog.getLatestDialog() != progress);
        assertFalse(progress.isShowing());
        Dialog update = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.not_latest_version),
                ((TextView) update.findViewById(R.id.tv_dialog_message)).getText().toString());
        update.findViewById(R.id.tv_dialog_positive).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(main.getString(R.string.bpa_official_web_address), web.getStringExtra(WebActivity.URL_KEY));
    }

    @Test
    public void sameVersionSaysLatestAndABadAnswerSaysUpdateFailed() throws Exception {
        MainActivity main = openDrawer();
        main.findViewById(R.id.rl_check_update).performClick();
        // With no served answer set here, the first check toasts latest-version.
        waitFor(main, "answer", () -> ShadowToast.getLatestToast() != null);
        assertEquals(main.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());

        // An answer with no version field gives an update-failed toast and still closes the
        // progress dialog.
        Phone.serve(www, "checkupdate/version.json", "{\"checkupdate\":{}}");
        main.findViewById(R.id.rl_check_update).performClick();
        // Two toasts so far means the second check has answered.
        waitFor(main, "answer", () -> ShadowToast.shownToastCount() == 2);
        assertEquals(main.getString(R.string.update_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void anUpdateAnswerAfterTheScreenClosedIsDropped() throws Exception {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        DrawerFragment drawer = (DrawerFragment) main.getFragmentManager().findFragmentById(R.id.f_setting);
        main.findViewById(R.id.iv_setting).performClick();
        waitFor(main, "drawer open", () -> main.drawerOpen);
        main.findViewById(R.id.rl_check_update).performClick();
        // The activity is destroyed before the check's answer is handled.
        controller.pause().stop().destroy();
        // The answer of the check comes after the screen has gone.
        new CheckUpdateTask(drawer).run();
        ShadowLooper.idleMainLooper();
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void sentFeedbackClosesTheDrawer() throws Exception {
        MainActivity main = openDrawer();
        main.findViewById(R.id.tv_feedback).performClick();
        Intent request = nextStarted(main);
        assertEquals(FeedBackActivity.class.getName(), request.getComponent().getClassName());

        // The feedback screen is built from the very intent the drawer started, so its result goes
        // back to the same request.
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class, request).setup().get();
        feedback.contactInput.setText("user@example.com");
        feedback.contentInput.setText("Nice app");
        feedback.findViewById(R.id.rl_feedback_send).performClick();
        waitFor(feedback, "sent", feedback::isFinishing);
        // Sending finishes the screen with RESULT_SENT, which the drawer acts on.
        assertEquals(FeedBackActivity.RESULT_SENT, shadowOf(feedback).getResultCode());

        // The result is handed back to the main screen by hand, as the system would when the
        // feedback screen closes.
        shadowOf(main).receiveResult(request, shadowOf(feedback).getResultCode(), shadowOf(feedback).getResultIntent());
        assertTrue(main.drawerOpen);
        // The drawer is still open right after the result and closes afterwards, so the test waits
        // for the flag to clear.
        waitFor(main, "drawer closed", () -> !main.drawerOpen);
    }
}
