/*
 * Drives the album-edit screen through Robolectric. Each test opens it with a picture written into
 * the DCIM camera folder and waits until the progress dialog is hidden. It then clicks and touches
 * views and checks the bitmaps shown, icons, text colours, stored AppConfig settings, the sound
 * pool and the intent of the next screen. click and touch drain the main looper after each event,
 * so asserts see the results.
 */
package com.elrovio.beautyplusair;

import static com.elrovio.beautyplusair.Phone.nextStarted;
import static com.elrovio.beautyplusair.Phone.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.SoundPool;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovio.beautyplusair.entity.FilterEntity;
import com.elrovio.beautyplusair.widget.FilterRecyclerView;
import com.elrovio.beautyplusair.widget.ParticleBurstView;
import com.elrovio.camera.PictureEntity;
import com.elrovio.utils.AppConfig;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

/** The album-edit screen, opened as the camera opens it after an album pick. */
@RunWith(RobolectricTestRunner.class)
public class AlbumEditActivityTest {
    /**
     * The application context, used to write AppConfig values and build the launch intent.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by intent() and compared with the path the next screen receives.
     */
    private String path;

    @Test
    public void openBeautifiesThePhotoShowsItPlaysTheSoundAndBursts() throws Exception {
        AlbumEditActivity activity = open();

        assertFalse(activity.progressDialog.isShowing());
        // The result view shows tempBitmap, the processed picture.
        assertSame(activity.tempBitmap, shown(activity));
        // Processing keeps the width: original, result and filmBitmap all match.
        assertEquals(activity.displayBitmap.getWidth(), activity.tempBitmap.getWidth());
        assertEquals(activity.tempBitmap.getWidth(), activity.filmBitmap.getWidth());
        // The sound pool is private to the player, so it is read by reflection.
        SoundPool pool = ReflectionHelpers.getField(activity.soundPlayer, "soundPool");
        // Marks the finish sound as loaded, which fires the pool's load listener; the played check
        // below comes after this.
        shadowOf(pool).notifyResourceLoaded(R.raw.proc_finish, true);
        assertTrue(shadowOf(pool).wasResourcePlayed(R.raw.proc_finish));
        ViewGroup root = activity.findViewById(R.id.rl_layout_root);
        // The burst view is the last child added to the root.
        View burst = root.getChildAt(root.getChildCount() - 1);
        assertTrue(burst instanceof ParticleBurstView);
        // Two seconds of main-looper time let the burst end and remove itself.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(burst.isAttachedToWindow());
    }

    @Test
    public void pressingTheResultShowsTheOriginal() throws Exception {
        AlbumEditActivity activity = open();

        // While pressed, the result view shows the untouched displayBitmap; on release it shows
        // tempBitmap again.
        touch(activity.resultImage, MotionEvent.ACTION_DOWN);
        assertSame(activity.displayBitmap, shown(activity));
        touch(activity.resultImage, MotionEvent.ACTION_UP);
        assertSame(activity.tempBitmap, shown(activity));
    }

    @Test
    public void virtualInTheFunctionMenuTogglesTheFocusBlur() throws Exception {
        AlbumEditActivity activity = open();
        View menu = activity.findViewById(R.id.ll_eidt_function_container);

        // The function button opens the menu and switches to its pressed icon.
        click(activity, R.id.iv_edit_function);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(R.drawable.icon_camera_function_p, icon(activity, R.id.iv_edit_function));
        // Each click flips the stored blur flag, and the icon and text colour follow it; this
        // first click turns it on.
        click(activity, R.id.ll_virtual_container);
        assertTrue(AppConfig.isRtBlur(activity));
        assertEquals(R.drawable.icon_virtual_p, icon(activity, R.id.iv_virtual));
        assertEquals(activity.getColor(R.color.main_color), ((TextView) activity.findViewById(R.id.tv_virtual)).getCurrentTextColor());
        awaitProcessed(activity);
        // With blur on, filmBitmap's image differs from slimBitmap's; with it off, as checked
        // below, they are equal again.
        assertFalse(activity.filmBitmap.getImage().sameAs(activity.slimBitmap.getImage()));
        assertSame(activity.tempBitmap, shown(activity));

        click(activity, R.id.ll_virtual_container);
        assertFalse(AppConfig.isRtBlur(activity));
        assertEquals(R.drawable.icon_virtual_n, icon(activity, R.id.iv_virtual));
        assertEquals(activity.getColor(R.color.color828282), ((TextView) activity.findViewById(R.id.tv_virtual)).getCurrentTextColor());
        awaitProcessed(activity);
        assertTrue(activity.filmBitmap.getImage().sameAs(activity.slimBitmap.getImage()));
        // Toggling an item leaves the menu open.
        assertEquals(View.VISIBLE, menu.getVisibility());

        // A touch on the v_touch view closes the menu, and 400 ms of looper time lets the delayed
        // hide run.
        touch(activity.findViewById(R.id.v_touch), MotionEvent.ACTION_DOWN);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.INVISIBLE, menu.getVisibility());
        assertEquals(R.drawable.bg_camera_function, icon(activity, R.id.iv_edit_function));
    }

    @Test
    public void autoSlimInTheFunctionMenuTogglesSlimming() throws Exception {
        AlbumEditActivity activity = open();
        // A fresh config starts with auto slim on.
        assertEquals(R.drawable.icon_auto_sliml_p, icon(activity, R.id.iv_slim));
        // Kept to show that turning slimming off produces a new slimBitmap object.
        Object slim = activity.slimBitmap;

        click(activity, R.id.iv_edit_function);
        // The menu is opened first, as a user would do it.
        click(activity, R.id.ll_auto_slim_container);
        assertFalse(AppConfig.isAutoSlim(activity));
        assertEquals(R.drawable.icon_auto_sliml_n, icon(activity, R.id.iv_slim));
        assertEquals(activity.getColor(R.color.color828282), ((TextView) activity.findViewById(R.id.tv_slim)).getCurrentTextColor());
        awaitProcessed(activity);
        assertNotSame(slim, activity.slimBitmap);
        assertSame(activity.tempBitmap, shown(activity));
    }

    @Test
    public void choosingAFilterAppliesItToACopy() throws Exception {
        AlbumEditActivity activity = open();
        FilterRecyclerView filters = activity.findViewById(R.id.frv_filter_container);
        Object film = activity.filmBitmap;

        click(activity, R.id.iv_filter);
        // 400 ms of looper time lets the filter list finish showing.
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, filters.getVisibility());
        // The items sit inside the list's first child, so child 5 there is item 5.
        ViewGroup row = (ViewGroup) filters.getChildAt(0);
        row.getChildAt(5).performClick();
        TextView name = row.getChildAt(5).findViewById(R.id.tv_filter_name);
        // The chosen name takes the main colour at once, before processing ends.
        assertEquals(activity.getColor(R.color.main_color), name.getCurrentTextColor());
        awaitProcessed(activity);
        assertSame(filters.getItem(5), activity.filterEntity);
        assertEquals(5, activity.filterPosition);
        // The filter is applied to tempBitmap; filmBitmap stays the same object, at the same
        // width.
        assertSame(film, activity.filmBitmap);
        assertEquals(activity.tempBitmap.getWidth(), activity.filmBitmap.getWidth());
        assertSame(activity.tempBitmap, shown(activity));
    }

    @Test
    public void theRandomFilterPicksAPositionShowsItsNameAndAppliesIt() throws Exception {
        AlbumEditActivity activity = open();
        FilterRecyclerView filters = activity.findViewById(R.id.frv_filter_container);
        Bitmap before = activity.tempBitmap;

        // The random pick is synchronous: filterEntity and the hint text are set before any looper
        // task runs.
        activity.findViewById(R.id.iv_filter_random).performClick();
        FilterEntity chosen = filters.getItem(activity.filterPosition);
        assertSame(chosen, activity.filterEntity);
        TextView hint = activity.findViewById(R.id.tv_filter_hint);
        assertEquals(chosen.getName(), hint.getText().toString());
        boolean hintShown = false;
        // The hint is visible only briefly, so tasks run one at a time, at most 100, to catch that
        // moment before the two-second idle hides it.
        for (int i = 0; i < 100 && !hintShown; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            hintShown = hint.getVisibility() == View.VISIBLE;
        }
        assertTrue(hintShown);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(View.INVISIBLE, hint.getVisibility());
        awaitProcessed(activity);
        // Processing with the new filter replaces tempBitmap with a new object.
        assertNotSame(before, activity.tempBitmap);
        assertSame(activity.tempBitmap, shown(activity));
    }

    @Test
    public void okOpensCheckPhotoWithTheChosenFilterAndCancelCloses() throws Exception {
        AlbumEditActivity activity = open();
        // A random pick is what makes USE_RANDOM_FILTER true in the next intent.
        click(activity, R.id.iv_filter_random);
        awaitProcessed(activity);

        click(activity, R.id.iv_ok);
        Intent next = nextStarted(activity);
        assertEquals(CheckPhotoActivity.class.getName(), next.getComponent().getClassName());
        // The album path is passed on unchanged.
        assertEquals(path, next.getStringExtra("EXTRA_ALBUM_PIC_PATH"));
        PictureEntity picture = (PictureEntity) next.getSerializableExtra("EXTRA_PICTURE_ENTITY");
        assertEquals(activity.filterEntity.getName(), picture.getFilterEntity().getName());
        assertTrue(next.getBooleanExtra("USE_RANDOM_FILTER", false));
        assertEquals(activity.filterPosition, next.getIntExtra("FILTER_POSITION", -1));

        click(activity, R.id.iv_cancel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theStoredTogglesAndFilterPositionAreWhereTheScreenStarts() throws Exception {
        // Stored before opening, so the first processing run and the icons start from these
        // values.
        AppConfig.setRtBlur(context, true);
        AppConfig.setAutoSlim(context, false);
        AppConfig.setFilterPosition(context, 42);
        AppConfig.setSoundEffect(context, false);
        AlbumEditActivity activity = open();

        assertEquals(R.drawable.icon_virtual_p, icon(activity, R.id.iv_virtual));
        assertEquals(R.drawable.icon_auto_sliml_n, icon(activity, R.id.iv_slim));
        // Blur stored as on already separates filmBitmap from slimBitmap in the first run.
        assertFalse(activity.filmBitmap.getImage().sameAs(activity.slimBitmap.getImage()));
        FilterRecyclerView filters = activity.findViewById(R.id.frv_filter_container);
        assertSame(filters.getItem(42), activity.filterEntity);
        SoundPool pool = ReflectionHelpers.getField(activity.soundPlayer, "soundPool");
        shadowOf(pool).notifyResourceLoaded(R.raw.proc_finish, true);
        // With the sound effect off, the finish sound is not played, even after it has loaded.
        assertFalse(shadowOf(pool).wasResourcePlayed(R.raw.proc_finish));
    }

    @Test
    public void aResultWithoutAnImageShowsTheOriginalInsteadOfTheRecycledOne() throws Exception {
        AlbumEditActivity activity = open();
        // A result built from an empty byte array has no image, and the result view falls back to
        // displayBitmap.
        activity.showBitmapOnUi(NativeBitmap.createBitmap(new byte[0], 100));
        assertSame(activity.displayBitmap, shown(activity));
    }

    /** The screen where the filter list cannot be read. */
    public static class NoFilterList extends AlbumEditActivity {
        /**
         * The system's assets lack the app's filter list, so reading it fails.
         */
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    @Test
    public void anUnreadableFilterListClosesTheScreen() throws Exception {
        // setup takes the screen through create, start and resume; it finishes on the way.
        AlbumEditActivity activity = Robolectric.buildActivity(NoFilterList.class, intent()).setup().get();
        assertTrue(activity.isFinishing());
        assertEquals(context.getString(R.string.initialize_failed), ShadowToast.getTextOfLatestToast());
        // The progress dialog also ends up hidden on this path.
        awaitProcessed(activity);
    }

    private Intent intent() throws Exception {
        Phone.setUp();
        // The picture goes where camera photos live, in the public DCIM/Camera folder.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera/album.jpg");
        picture.getParentFile().mkdirs();
        // Phone builds an 800x600 scene and encodes it as a JPEG.
        Files.write(picture.toPath(), Phone.jpeg(Phone.scene(800, 600), 90));
        path = picture.getPath();
        // The launch intent carries only the picture path, as the camera sends it.
        return new Intent(context, AlbumEditActivity.class).putExtra("EXTRA_ALBUM_PIC_PATH", path);
    }

    private AlbumEditActivity open() throws Exception {
        AlbumEditActivity activity = Robolectric.buildActivity(AlbumEditActivity.class, intent()).setup().get();
        awaitProcessed(activity);
        return activity;
    }

    private static void awaitProcessed(AlbumEditActivity activity) throws InterruptedException {
        // Processing counts as finished once the progress dialog is no longer showing.
        waitFor(activity, "processed", () -> !activity.progressDialog.isShowing());
    }

    private static void click(AlbumEditActivity activity, int id) {
        activity.findViewById(id).performClick();
        // Drains the main looper so the click's queued effects are done before the asserts.
        ShadowLooper.idleMainLooper();
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (10, 10), with its down time and event time both set to now.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 10, 10, 0));
        ShadowLooper.idleMainLooper();
    }

    private static int icon(AlbumEditActivity activity, int id) {
        // The resource id the ImageView's drawable was created from, read through its shadow.
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static Bitmap shown(AlbumEditActivity activity) {
        // The result view must hold a BitmapDrawable; the cast fails otherwise.
        return ((BitmapDrawable) activity.resultImage.getDrawable()).getBitmap();
    }
}
