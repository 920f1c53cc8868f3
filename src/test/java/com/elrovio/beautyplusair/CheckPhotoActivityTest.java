/*
 * Drives the check-photo screen end to end under Robolectric: each test builds the launch intent
 * as a camera shot or an album pick, opens the activity, waits on its progress dialog for the work
 * done off the main thread, then taps the share row, logo panel or back button. The helpers at the
 * bottom carry that order: shot writes the JPEG where the screen reads it, openProcessed waits for
 * processing and idles the looper, and share or chooseLogo tap and wait again. Results are read
 * from the activity's fields, the decoded saved file, the stored settings, and Robolectric's
 * toast, dialog and started-intent records.
 */
package com.elrovio.beautyplusair;

import static com.elrovio.beautyplusair.Phone.nextStarted;
import static com.elrovio.beautyplusair.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovio.beautyplusair.widget.CustomDialog;
import com.elrovio.beautyplusair.widget.LogoRecyclerView;
import com.elrovio.beautyplusair.widget.ParticleBurstView;
import com.elrovio.camera.PictureEntity;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.StoragePaths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * The check-photo screen, opened as the camera opens it after a shot, or as the album-edit screen's
 * OK opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckPhotoActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
    }

    @Test
    public void openWithAShotBeautifiesItAtTheQualityWidthAndCelebrates() throws Exception {
        CheckPhotoActivity activity = open(shot(Phone.jpeg(Phone.scene(1600, 1200), 90)));
        SoundPool pool = ReflectionHelpers.getField(activity.finishSound, "soundPool");
        // The finish sound only plays once its pool reports the resource loaded, so the test marks
        // it loaded itself.
        shadowOf(pool).notifyResourceLoaded(R.raw.proc_finish, true);
        waitFor(activity, "processed", () -> !activity.progressDialog.isShowing());

        Bitmap shown = ((BitmapDrawable) activity.resultImageView.getDrawable()).getBitmap();
        assertSame(activity.backupBitmap, shown);
        assertNotSame(activity.bitmap, shown);
        // The upright cache of the shot, at the picture quality's width.
        Bitmap cache = BitmapFactory.decodeFile(StoragePaths.getTempImagePath(app));
        // The shot is 1600x1200 with orientation 90, so the upright cache is portrait and its
        // longer side, the height, equals the output width, for example 960 high and 720 wide.
        assertEquals(AppConfig.getOutputWidth(app), Math.max(cache.getWidth(), cache.getHeight()));
        assertTrue(cache.getHeight() > cache.getWidth());

        ViewGroup root = activity.findViewById(R.id.rl_layout_root);
        // The particle burst is the last child of the root while it runs; two seconds of looper
        // time let it finish and be removed, and the sound play in that time.
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof ParticleBurstView);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.proc_finish));
        assertFalse(root.getChildAt(root.getChildCount() - 1) instanceof ParticleBurstView);
        assertFalse(activity.loading);
    }

    @Test
    public void noFinishSoundWhenSoundEffectsAreOff() throws Exception {
        AppConfig.setSoundEffect(app, false);
        CheckPhotoActivity activity = open(shot(Phone.jpeg(Phone.scene(640, 480), 90)));
        SoundPool pool = ReflectionHelpers.getField(activity.finishSound, "soundPool");
        shadowOf(pool).notifyResourceLoaded(R.raw.proc_finish, true);
        waitFor(activity, "processed", () -> !activity.progressDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The pool was loaded just as in the test above, so only the sound-effect setting keeps
        // the sound from playing.
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.proc_finish));
    }

    @Test
    public void anUnreadableShotClosesTheScreen() throws Exception {
        // Bytes that do not decode as an image make the screen toast the failure and finish
        // instead of processing.
        CheckPhotoActivity activity = open(shot("not a picture".getBytes()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(app.getString(R.string.initialize_failed), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anAlbumPhotoFromTheEditScreenIsBeautifiedAndSavedAtTheQualityWidth() throws Exception {
        // An album photo carries only a filter in its picture entity and no camera orientation, so
        // it stays landscape, unlike the shot.
        File picked = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.jpg");
        picked.getParentFile().mkdirs();
        Files.write(picked.toPath(), Phone.jpeg(Phone.scene(1600, 1200), 90));
        PictureEntity pictureEntity = new PictureEntity();
        pictureEntity.setFilterEntity(Phone.filters().get(AppConfig.getFilterPosition(app)));
        Intent intent = new Intent(app, CheckPhotoActivity.class);
        intent.putExtra(AlbumEditActivity.EXTRA_ALBUM_PIC_PATH, picked.getPath());
        intent.putExtra("EXTRA_PICTURE_ENTITY", pictureEntity);
        intent.putExtra("USE_RANDOM_FILTER", false);
        intent.putExtra("FILTER_POSITION", AppConfig.getFilterPosition(app));
        CheckPhotoActivity activity = openProcessed(intent);
        assertSame(activity.backupBitmap, shownBitmap(activity));
        assertTrue(activity.backupBitmap.getWidth() > activity.backupBitmap.getHeight());

        share(activity, 0);
        Bitmap photo = BitmapFactory.decodeFile(activity.savedPicPath);
        assertEquals(AppConfig.getOutputWidth(app), photo.getWidth());
        // The picked scene is 4:3, so at a width of 960 the saved height is 960 * 3 / 4 = 720.
        assertEquals(AppConfig.getOutputWidth(app) * 3 / 4, photo.getHeight());
    }

    @Test
    public void pressingThePhotoShowsTheOriginalAndReleasingTheResult() throws Exception {
        CheckPhotoActivity activity = openProcessed();
        // Only the touch's action matters here: down shows the unprocessed bitmap, up restores the
        // processed one.
        activity.resultImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertSame(activity.bitmap, shownBitmap(activity));
        activity.resultImageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
        assertSame(activity.backupBitmap, shownBitmap(activity));
    }

    @Test
    public void theLogoPanelListsTheLogosAndChangesTheLogo() throws Exception {
        CheckPhotoActivity activity = openProcessed();
        View logo = activity.findViewById(R.id.iv_bpa_logo);
        tap(logo);
        assertEquals(View.VISIBLE, activity.logoContainer.getVisibility());
        assertEquals(View.GONE, activity.shareRecyclerView.getVisibility());
        ViewGroup logos = items(activity.findViewById(R.id.lrv_bpa_logo));
        // The panel has one item per entry of logoResIds; the last item is the transparent one,
        // the "none" logo.
        assertEquals(LogoRecyclerView.logoResIds.length, logos.getChildCount());

        logos.getChildAt(2).performClick();
        assertEquals(R.drawable.edit_bpa_logo_3, shownResource(logo));
        logos.getChildAt(logos.getChildCount() - 1).performClick();
        assertEquals(R.drawable.edit_bpa_logo_trans, shownResource(logo));

        tap(activity.findViewById(R.id.rl_logo_close));
        assertEquals(View.GONE, activity.logoContainer.getVisibility());
        assertEquals(View.VISIBLE, activity.shareRecyclerView.getVisibility());
    }

    @Test
    public void saveWritesThePhotoWithTheLogoToTheCameraFolder() throws Exception {
        // A stored logo position of 1 is used for this photo, and the test expects the save to
        // keep it.
        AppConfig.setLogoPosition(app, 1);
        CheckPhotoActivity activity = openProcessed();
        share(activity, 0);

        File saved = new File(activity.savedPicPath);
        assertEquals(new File(StoragePaths.CAMERA_DIR), saved.getParentFile());
        Bitmap photo = BitmapFactory.decodeFile(saved.getPath());
        // The shot is saved portrait, so the output width is the photo's height.
        assertEquals(AppConfig.getOutputWidth(app), photo.getHeight());
        // Inside the logo's disc the red channel is under 120 when a logo is drawn; the test with
        // no logo expects over 180 at the same point.
        assertTrue(Color.red(logoPixel(activity, photo)) < 120);
        // The saved file is also inserted into the media store, with its path as the DATA column.
        assertEquals(saved.getPath(), shadowOf(app.getContentResolver()).getInsertStatements().get(0)
                .getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertEquals(1, AppConfig.getLogoPosition(app));
        assertEquals(app.getString(R.string.pic_saved), shareLabel(activity, 0));
    }

    @Test
    public void theLogoKeepsItsOnScreenShareOfThePhotoAndNoneDrawsNone() throws Exception {
        CheckPhotoActivity activity = openProcessed();
        // The image view ends where the share row begins, so the preview is laid out before
        // logoRect is read.
        assertEquals(activity.shareRecyclerView.getTop(), activity.resultImageView.getBottom());
        RectF rect = ReflectionHelpers.getField(activity, "logoRect");
        // logoRect holds fractions of the photo; right and bottom of 1 put the logo in the
        // bottom-right corner, and its size is the logo view's share of the image view's width and
        // height.
        assertEquals(1f, rect.right, 0f);
        assertEquals(1f, rect.bottom, 0f);
        assertEquals((float) activity.logoImageView.getWidth() / activity.resultImageView.getLayoutParams().width,
                rect.width(), 0.01f);
        assertEquals((float) activity.logoImageView.getHeight() / activity.resultImageView.getLayoutParams().height,
                rect.height(), 0.01f);

        chooseLogo(activity, LogoRecyclerView.logoResIds.length - 1);
        share(activity, 0);
        Bitmap photo = BitmapFactory.decodeFile(activity.savedPicPath);
        assertTrue(Color.red(logoPixel(activity, photo)) > 180);
        // "None" is not kept for the next photo: the first logo is.
        assertEquals(0, AppConfig.getLogoPosition(app));
    }

    @Test
    public void theShareRowShowsSavedWhileTheSavedPhotoHasTheChosenLogo() throws Exception {
        CheckPhotoActivity activity = openProcessed();
        assertEquals(app.getString(R.string.save), shareLabel(activity, 0));
        share(activity, 0);
        assertEquals(app.getString(R.string.pic_saved), shareLabel(activity, 0));
        // Once saved, the save item drops its click listener, so a second tap cannot save the same
        // photo again.
        assertFalse(items(activity.shareRecyclerView).getChildAt(0).hasOnClickListeners());

        tap(activity.logoImageView);
        ViewGroup logos = items(activity.findViewById(R.id.lrv_bpa_logo));
        // Choosing another logo makes the photo unsaved again, and going back to the first logo,
        // the one the saved photo has, shows Saved once more.
        logos.getChildAt(3).performClick();
        assertEquals(app.getString(R.string.save), shareLabel(activity, 0));
        logos.getChildAt(0).performClick();
        assertEquals(app.getString(R.string.pic_saved), shareLabel(activity, 0));

        // The saved state and path survive a rebuild from the saved Bundle with the same intent.
        Bundle state = new Bundle();
        activity.onSaveInstanceState(state);
        CheckPhotoActivity restored = Robolectric.buildActivity(CheckPhotoActivity.class, activity.getIntent())
                .setup(state).get();
        assertEquals(app.getString(R.string.pic_saved), shareLabel(restored, 0));
        assertEquals(activity.savedPicPath, restored.savedPicPath);
    }

    @Test
    public void savingNeedsTenMegabytesFree() throws Exception {
        CheckPhotoActivity activity = openProcessed();
        File storage = Environment.getExternalStorageDirectory();
        // ShadowStatFs counts blocks of 4096 bytes, so 2559 free blocks is one block short of 10
        // MB and 2560 blocks is 2560 * 4096 = 10,485,760 bytes, exactly enough.
        ShadowStatFs.registerStats(storage, 200000, 2559, 2559);
        items(activity.shareRecyclerView).getChildAt(0).performClick();
        assertEquals(app.getString(R.string.sd_card_not_enough), ShadowToast.getTextOfLatestToast());
        // With the storage unmounted the screen reports it unavailable before any space check, and
        // neither refusal saves a file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        items(activity.shareRecyclerView).getChildAt(0).performClick();
        assertEquals(app.getString(R.string.sd_card_not_available), ShadowToast.getTextOfLatestToast());
        assertNull(activity.savedPicPath);

        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(storage, 200000, 2560, 2560);
        share(activity, 0);
        assertTrue(new File(activity.savedPicPath).exists());
    }

    @Test
    public void shareSendsTheSavedPhotoToEachAppOrOffersItsStorePage() throws Exception {
        // A fake install of the package share item 1 targets, so that item sends the photo
        // directly instead of offering a store page.
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        whatsapp.applicationInfo = new ApplicationInfo();
        whatsapp.applicationInfo.packageName = whatsapp.packageName;
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        CheckPhotoActivity activity = openProcessed();

        share(activity, 1);
        Uri photo = Uri.fromFile(new File(activity.savedPicPath));
        Intent sent = nextStarted(activity);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals(photo, sent.getParcelableExtra(Intent.EXTRA_STREAM));

        // Item 2's app is not installed, so a dialog names it and its positive button opens that
        // app's store page in the store app's package.
        share(activity, 2);
        Dialog notInstalled = ShadowDialog.getLatestDialog();
        assertEquals(String.format(app.getString(R.string.share_app_not_installed), app.getString(R.string.share_fb)),
                message(notInstalled));
        notInstalled.findViewById(R.id.tv_dialog_positive).performClick();
        Intent store = nextStarted(activity);
        assertEquals("com.android.vending", store.getPackage());
        assertEquals(String.format(app.getString(R.string.bpa_store_address), "com.facebook.katana"),
                store.getDataString());

        // Item 3 opens the app's own InstaFit screen with the saved path, and item 4 wraps the
        // send in a chooser whose inner intent carries the photo.
        share(activity, 3);
        Intent instaFit = nextStarted(activity);
        assertEquals(InstaFitActivity.class.getName(), instaFit.getComponent().getClassName());
        assertEquals(activity.savedPicPath, instaFit.getStringExtra("SHARE_PIC_PATH"));

        share(activity, 4);
        Intent more = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(photo, more.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void sharingToAnAppNeedsTheNetworkButSavingAndMoreDoNot() throws Exception {
        CheckPhotoActivity activity = openProcessed();
        ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(
                Context.CONNECTIVITY_SERVICE));
        // A null active network stands for no connection: items 1 to 3 each toast a network error
        // and start nothing, while item 4 still starts the chooser.
        network.setActiveNetworkInfo(null);
        for (int item = 1; item <= 3; item++) {
            // The toast record is cleared each round so the assertion reads this tap's toast, not
            // an earlier one.
            ShadowToast.reset();
            share(activity, item);
            assertEquals(app.getString(R.string.network_error), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(activity).getNextStartedActivity());
        share(activity, 4);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theSecondSaveBringsTheFeedbackPromptAndBackCloses() throws Exception {
        // One save already stored makes this save the second, which brings the feedback prompt.
        AppConfig.setSaveTimes(app, 1);
        CheckPhotoActivity activity = openProcessed();
        share(activity, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.please_to_feed_back), message(prompt));
        prompt.findViewById(R.id.tv_dialog_positive).performClick();
        assertEquals(FeedBackActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        tap(activity.findViewById(R.id.iv_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theFeedbackPromptComesOnceFromTheSecondSaveAndNoThanksOpensNothing() throws Exception {
        CheckPhotoActivity activity = openProcessed();
        share(activity, 0);
        // A first save in a fresh run shows no CustomDialog; the prompt waits for the second.
        assertFalse(ShadowDialog.getLatestDialog() instanceof CustomDialog);
        // A different logo makes the saved item clickable again, so the same photo can be saved a
        // second time.
        chooseLogo(activity, 3);
        share(activity, 0);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.please_to_feed_back), message(prompt));
        prompt.findViewById(R.id.tv_dialog_negative).performClick();
        assertFalse(prompt.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        chooseLogo(activity, 4);
        share(activity, 0);
        // The third save does not show the prompt again.
        assertFalse(prompt.isShowing());
    }

    /** The shot, written and sent as CameraFragment.saveAndOpenPicture does (back camera, held upright). */
    static Intent shot(byte[] jpeg) throws Exception {
        // The JPEG goes to the original temp image path, which the screen reads as the shot; the
        // entity says a back camera with rotation 90, no mirroring (scale 1 on both axes),
        // portrait screen and a 0.75 photo rate.
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(StoragePaths.getOrgTempImagePath(app));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), jpeg);
        int filterPosition = AppConfig.getFilterPosition(app);
        PictureEntity pictureEntity = new PictureEntity();
        pictureEntity.setOrientation(90);
        pictureEntity.setSx(1);
        pictureEntity.setSy(1);
        pictureEntity.setScreenOrientation(0);
        pictureEntity.setPhotoRate(0.75f);
        pictureEntity.setFilterEntity(Phone.filters().get(filterPosition));
        Intent intent = new Intent(app, CheckPhotoActivity.class);
        intent.putExtra("EXTRA_PICTURE_ENTITY", pictureEntity);
        intent.putExtra("USE_RANDOM_FILTER", false);
        intent.putExtra("FILTER_POSITION", filterPosition);
        return intent;
    }

    /** Opens the shot and waits until the result shows and clicks are taken. */
    static CheckPhotoActivity openProcessed() throws Exception {
        // The default shot is a 1600x1200 scene at JPEG quality 90.
        return openProcessed(shot(Phone.jpeg(Phone.scene(1600, 1200), 90)));
    }

    static CheckPhotoActivity openProcessed(Intent intent) throws Exception {
        CheckPhotoActivity activity = open(intent);
        waitFor(activity, "processed", () -> !activity.progressDialog.isShowing());
        // Two seconds of looper time let the finish effects end before the test goes on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    /** A tap on the screen's own buttons, which take no taps within 500 ms of another. */
    static void tap(View view) throws InterruptedException {
        // The wait is real time, 10 ms past the 500 ms window, since idling the looper alone does
        // not open the window again.
        Thread.sleep(510);
        view.performClick();
        // The looper is idled after the click so that posted work, such as panel animations, is
        // done before the test reads the views.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps a share item and waits while the photo is saved. */
    static void share(CheckPhotoActivity activity, int item) throws InterruptedException {
        Phone.touch(items(activity.shareRecyclerView).getChildAt(item));
        // Saving shows the progress dialog, so its closing marks the save as done, or as refused
        // when it never opened.
        waitFor(activity, "saved", () -> !activity.progressDialog.isShowing());
    }

    /** Picks a logo in the logo panel and closes the panel. */
    static void chooseLogo(CheckPhotoActivity activity, int location) throws InterruptedException {
        tap(activity.logoImageView);
        // location is the item's index in the logo row, with the last index being the no-logo
        // item.
        items(activity.findViewById(R.id.lrv_bpa_logo)).getChildAt(location).performClick();
        tap(activity.findViewById(R.id.rl_logo_close));
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_dialog_message)).getText().toString();
    }

    /** A pixel of the saved photo inside the logo's disc, above its word. */
    private static int logoPixel(CheckPhotoActivity activity, Bitmap photo) {
        RectF rect = ReflectionHelpers.getField(activity, "logoRect");
        // Maps the fractional rect to pixels: with rect top 0.9 and height 0.1 on a 1280-high
        // photo, y is (0.9 + 0.015) * 1280, cut to 1171, with x at the rect's centre.
        return photo.getPixel((int) (rect.centerX() * photo.getWidth()),
                (int) ((rect.top + rect.height() * 0.15f) * photo.getHeight()));
    }

    /** The item views of a row. */
    static ViewGroup items(View recyclerView) {
        // Takes the view's first child as the group whose children are the item views.
        return (ViewGroup) ((ViewGroup) recyclerView).getChildAt(0);
    }

    static String shareLabel(CheckPhotoActivity activity, int item) {
        return ((TextView) items(activity.shareRecyclerView).getChildAt(item).findViewById(R.id.tv_share))
                .getText().toString();
    }

    private static Bitmap shownBitmap(CheckPhotoActivity activity) {
        return ((BitmapDrawable) activity.resultImageView.getDrawable()).getBitmap();
    }

    private static int shownResource(View imageView) {
        // Robolectric's drawable shadow gives the resource id the drawable was created from, which
        // identifies the logo shown.
        return shadowOf(((ImageView) imageView).getDrawable()).getCreatedFromResId();
    }

    private static CheckPhotoActivity open(Intent intent) {
        // setup() runs the activity through create, start, resume and becoming visible, so
        // processing starts before this returns.
        return Robolectric.buildActivity(CheckPhotoActivity.class, intent).setup().get();
    }
}
