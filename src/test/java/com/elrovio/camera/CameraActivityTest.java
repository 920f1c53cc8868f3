/*
 * Drives the camera screen and its fragment on the Phone fixture: opening the front or back
 * camera, shooting by shutter, countdown and tap, switching, flash, focus on touch, the filter and
 * function menus, album picks and failure paths. Each test calls start(), which builds the
 * activity, idles the main looper and takes its first fragment. click() taps through Phone.touch
 * so touches pass through the window, and idle() moves the looper clock on by a set time, which
 * drives timers and animations. The shared controller is destroyed on each restart and after each
 * test.
 */
package com.elrovio.camera;

import static com.elrovio.beautyplusair.Phone.nextStarted;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Rect;
import android.hardware.Camera;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrovio.beautyplusair.AlbumEditActivity;
import com.elrovio.beautyplusair.CheckPhotoActivity;
import com.elrovio.beautyplusair.Phone;
import com.elrovio.beautyplusair.R;
import com.elrovio.utils.AppConfig;
import com.elrovio.utils.StoragePaths;
import com.draverio.camera.CameraHolder;
import com.draverio.camera.CameraHolder.CameraState;
import com.draverio.camera.CameraRotationUtils;
import com.draverio.camera.DefaultCameraStrategy;
import com.renvozo.realtime.filter.BaseFilter;
import com.renvozo.realtime.filter.FilterGroup;
import com.renvozo.realtime.render.GPUImageRenderer;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.device.ShadowDeviceCamera;

/**
 * The camera screen, started the way the main and welcome screens start it, on the phone of Phone.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set by start() or by the filter-list test; destroyed in close().
     */
    private ActivityController<? extends CameraActivity> controller;
    private CameraActivity activity;
    private CameraFragment fragment;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.destroy();
        }
    }

    @Test
    public void opensTheFrontCameraByDefaultAndStartsItsPreview() {
        start();
        assertTrue(fragment.cameraHolder.isFrontCamera());
        assertEquals(CameraState.IDLE, fragment.cameraHolder.getState());
        // The default facing is front; its camera is idle and previewing, and the flash button is
        // hidden.
        assertTrue(shadowOf(fragment.cameraHolder.getCamera()).isPreviewing());
        assertEquals(View.GONE, view(R.id.iv_flash).getVisibility());
    }

    @Test
    public void shutterSavesThePictureAndOpensCheckPhotoWithIt() throws Exception {
        start();
        click(R.id.iv_takephoto);
        Intent next = checkPhotoOpened();
        // The defaults are filter position 1, named "Filter 1", with no random filter.
        PictureEntity picture = (PictureEntity) next.getSerializableExtra("EXTRA_PICTURE_ENTITY");
        assertEquals("Filter 1", picture.getFilterEntity().getName());
        assertTrue(picture.getPhotoRate() > 0);
        assertEquals(1, next.getIntExtra("FILTER_POSITION", -1));
        assertFalse(next.getBooleanExtra("USE_RANDOM_FILTER", true));
        File saved = new File(StoragePaths.getOrgTempImagePath(activity));
        // The original temp image is byte for byte the scene JPEG that setUp gives the camera, so
        // it is stored without re-encoding.
        assertArrayEquals(Phone.jpeg(Phone.scene(640, 480), 90), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void pictureIsTurnedAsItsExifSaysAndMirroredOnlyFromTheFrontCamera() throws Exception {
        // Every shot now returns a JPEG whose EXIF asks for a 90-degree turn.
        ShadowDeviceCamera.setSceneJpeg(Phone.jpegTaggedRotate90());
        for (int facing : new int[] {Camera.CameraInfo.CAMERA_FACING_FRONT, Camera.CameraInfo.CAMERA_FACING_BACK}) {
            AppConfig.setCameraFacing(context, facing);
            // start() destroys the previous run's screen before opening one with the newly set
            // facing.
            start();
            click(R.id.iv_takephoto);
            PictureEntity picture = (PictureEntity) checkPhotoOpened().getSerializableExtra("EXTRA_PICTURE_ENTITY");
            assertEquals(90, picture.getOrientation());
            // The x scale is -1 (mirrored) only for the front camera; the y scale stays 1.
            assertEquals(facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? -1 : 1, picture.getSx());
            assertEquals(1, picture.getSy());
        }
    }

    @Test
    public void failedSaveDoesNotOpenCheckPhoto() throws Exception {
        start();
        File path = new File(StoragePaths.getOrgTempImagePath(activity));
        // Makes the temp image path itself a folder, so writing the picture there fails.
        new File(path, "taken").mkdirs();
        click(R.id.iv_takephoto);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void countdownShowsThreeTwoOneWithTheTimingSoundThenShoots() {
        start();
        SoundPool pool = ReflectionHelpers.getField(fragment.timingSound, "soundPool");
        // Marks the timing sound as loaded so that its plays are recorded.
        shadowOf(pool).notifyResourceLoaded(R.raw.timing, true);
        click(R.id.iv_camera_function);
        click(R.id.ll_timing_container);
        // The timing item in the function menu sets three seconds and changes the shutter's timing
        // icon.
        assertEquals(CameraFragment.TIMING_THREE_SECONDS, AppConfig.getCameraTiming(context));
        assertEquals(R.drawable.icon_timing_three_p, imageOf(R.id.iv_timing_takephoto));
        click(R.id.iv_takephoto);
        for (int digit : new int[] {R.drawable.icon_timing_text_3, R.drawable.icon_timing_text_2, R.drawable.icon_timing_text_1}) {
            assertEquals(View.VISIBLE, view(R.id.iv_timing_text).getVisibility());
            assertEquals(digit, imageOf(R.id.iv_timing_text));
            assertNull(shadowOf(activity).getNextStartedActivity());
            // Each 1000 ms step shows the next digit, and nothing starts until all three have
            // passed.
            idle(1000);
        }
        // One sound per digit, then the digit hides and the picture is taken.
        assertEquals(3, shadowOf(pool).getResourcePlaybacks(R.raw.timing).size());
        assertEquals(View.GONE, view(R.id.iv_timing_text).getVisibility());
        checkPhotoOpened();
    }

    @Test
    public void tapToSnapShootsOnATouchOfThePreview() {
        start();
        click(R.id.iv_camera_function);
        click(R.id.ll_tap_container);
        assertTrue(AppConfig.isCameraTap(context));
        // The menu is still open, so this touch only closes it.
        touch(R.id.rl_touch, 100, 100); // closes the menu
        // 300 ms lets the menu finish closing before the touch that shoots.
        idle(300);
        touch(R.id.rl_touch, 100, 100);
        checkPhotoOpened();
    }

    @Test
    public void tapToSnapTakesNothingWhenTheTouchThatClosedTheMenuLiftsLater() {
        start();
        click(R.id.iv_camera_function);
        click(R.id.ll_tap_container);
        long now = SystemClock.uptimeMillis();
        view(R.id.rl_touch).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        idle(400);
        // The touch went down while the menu was open and lifts 400 ms later; the lift must not
        // shoot.
        view(R.id.rl_touch).dispatchTouchEvent(MotionEvent.obtain(now, now + 400, MotionEvent.ACTION_UP, 100, 100, 0));
        idle(0);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void switchOpensTheOtherCameraWithItsPreviewTurnedAndFlippedForIt() {
        start();
        GPUImageRenderer renderer = ReflectionHelpers.getField(fragment.gpuImage, "renderer");
        // Front camera: preview turned 270 degrees and flipped.
        assertEquals(Rotation.ROTATION_270, renderer.getRotation());
        assertTrue(renderer.isFlipHorizontal());
        click(R.id.iv_camera_switch);
        assertFalse(fragment.cameraHolder.isFrontCamera());
        assertEquals(CameraState.IDLE, fragment.cameraHolder.getState());
        assertTrue(shadowOf(fragment.cameraHolder.getCamera()).isPreviewing());
        assertEquals(View.VISIBLE, view(R.id.iv_flash).getVisibility());
        // Back camera: turned 90 degrees, not flipped, with the flash button shown.
        assertEquals(Rotation.ROTATION_90, renderer.getRotation());
        assertFalse(renderer.isFlipHorizontal());
    }

    @Test
    public void flashOfTheBackCameraCyclesOffAutoOnOffWithItsIcon() {
        AppConfig.setCameraFacing(context, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();
        // Moves the clock 200 ms on before the first flash tap.
        idle(200);
        String[] modes = {"auto", "on", "off"};
        int[] icons = {R.drawable.bg_camera_flash_auto, R.drawable.bg_camera_flash_on, R.drawable.bg_camera_flash_off};
        for (int i = 0; i < modes.length; i++) {
            click(R.id.iv_flash);
            idle(50);
            // Each tap steps auto, on, off in turn, read back from the camera parameters and from
            // the icon's resource id.
            assertEquals(modes[i], fragment.cameraHolder.getCamera().getParameters().getFlashMode());
            assertEquals(icons[i], imageOf(R.id.iv_flash));
        }
    }

    @Test
    public void touchOnTheBackCameraPreviewShowsTheRingAndFocusesThere() {
        AppConfig.setCameraFacing(context, Camera.CameraInfo.CAMERA_FACING_BACK);
        start();
        View touchArea = view(R.id.rl_touch);
        // Touches the horizontal middle, a quarter of the way down.
        touch(R.id.rl_touch, touchArea.getWidth() / 2, touchArea.getHeight() / 4);
        assertEquals(View.VISIBLE, view(R.id.iv_focus_anim).getVisibility());
        // the camera's -1000..1000 area, turned like the back camera's preview, centred on the touch
        Camera.Parameters parameters = fragment.cameraHolder.getCamera().getParameters();
        Rect area = parameters.getFocusAreas().get(0).rect;
        // In the -1000..1000 range the touch is at (0, -500); turned for the back camera that
        // becomes (-500, 0), checked within 5.
        assertEquals(-500, area.centerX(), 5);
        assertEquals(0, area.centerY(), 5);
        assertTrue(area.width() > 0 && area.height() > 0);
        // Metering uses the same rectangle as focus.
        assertEquals(area, parameters.getMeteringAreas().get(0).rect);
        assertTrue(shadowOf(fragment.cameraHolder.getCamera()).hasRequestedAutoFocus());
    }

    @Test
    public void filterListSlidesInAndOutAndAChosenFilterBuildsItsChain() {
        start();
        click(R.id.iv_filter);
        View list = view(R.id.frv_filter_container);
        assertEquals(View.VISIBLE, list.getVisibility());
        ((ViewGroup) ((ViewGroup) list).getChildAt(0)).getChildAt(2).performClick();
        // The picked filter ends the preview chain with a colour-curve stage.
        assertEquals("ColorCurveFilter", lastStage());
        // 300 ms lets the list finish sliding in; after the second tap, 500 ms lets it slide out.
        idle(300);
        click(R.id.iv_filter);
        idle(500);
        assertEquals(View.GONE, list.getVisibility());
    }

    @Test
    public void randomFilterShowsTheNameOfThePickedFilter() {
        start();
        click(R.id.iv_filter_random);
        // filters.xml names the filter at position n "Filter n"
        assertEquals("Filter " + fragment.filterPosition, ((TextView) view(R.id.tv_filter_hint)).getText().toString());
        assertEquals(View.VISIBLE, view(R.id.tv_filter_hint).getVisibility());
        click(R.id.iv_takephoto);
        Intent next = checkPhotoOpened();
        assertTrue(next.getBooleanExtra("USE_RANDOM_FILTER", false));
        // The shot carries the random flag and that same position.
        assertEquals(fragment.filterPosition, next.getIntExtra("FILTER_POSITION", -1));
    }

    @Test
    public void functionMenuTogglesVirtualAndAutoSlimInTheSettings() {
        start();
        click(R.id.iv_camera_function);
        assertEquals(View.VISIBLE, view(R.id.ll_camera_function_container).getVisibility());
        click(R.id.ll_virtual_container);
        // Virtual turns the blur setting on and adds a beauty stage to the preview chain.
        assertTrue(AppConfig.isRtBlur(context));
        assertTrue(stages().contains("BeautyFilter"));
        click(R.id.ll_auto_slim_container);
        // The auto-slim item toggles the setting, which ends up off.
        assertFalse(AppConfig.isAutoSlim(context));
        click(R.id.iv_camera_function);
        idle(300);
        // Once closed, the menu is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, view(R.id.ll_camera_function_container).getVisibility());
    }

    @Test
    public void albumPicksAPictureAndOpensAlbumEditWithItsPath() throws Exception {
        start();
        click(R.id.iv_album);
        Intent pick = nextStarted(activity);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picture = new File(context.getCacheDir(), "gallery.jpg");
        Files.write(picture.toPath(), Phone.jpeg(Phone.scene(64, 48), 90));
        // The pick comes back as a file Uri for a small JPEG in the cache.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        idle(0);
        Intent next = nextStarted(activity);
        assertEquals(AlbumEditActivity.class.getName(), next.getComponent().getClassName());
        // After idling, album edit is started with the picture's file path.
        assertEquals(picture.getPath(), next.getStringExtra("EXTRA_ALBUM_PIC_PATH"));
    }

    @Test
    public void albumPickWithoutAPictureSaysSoAndLeavesTheAlbumButtonWorking() {
        start();
        click(R.id.iv_album);
        Intent pick = nextStarted(activity);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent());
        idle(0);
        // A pick result with no data shows initialize_failed.
        assertEquals(context.getString(R.string.initialize_failed), ShadowToast.getTextOfLatestToast());
        click(R.id.iv_album);
        // The album button still starts a new pick afterwards.
        assertEquals(Intent.ACTION_PICK, nextStarted(activity).getAction());
    }

    @Test
    public void cancelClosesTheCamera() {
        start();
        click(R.id.iv_cancel);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cameraThatCannotOpenShowsCameraError() {
        ShadowCamera.clearCameraInfo();
        start();
        // With no camera registered, opening fails: the state is OPEN_FAILED and camera_error is
        // shown.
        assertEquals(CameraState.OPEN_FAILED, fragment.cameraHolder.getState());
        assertEquals(context.getString(R.string.camera_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filterListThatCannotBeReadClosesTheScreenSayingSo() {
        // Only created and started, not resumed.
        controller = Robolectric.buildActivity(NoFilterList.class).create().start();
        idle(0);
        assertTrue(controller.get().isFinishing());
        assertEquals(context.getString(R.string.initialize_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void firstOpenTurnsThePreviewForTheOrientationTheStrategyGives() {
        CameraHolder holder = new CameraHolder(context);
        holder.setStrategy(new DefaultCameraStrategy() {
            @Override
            public int getOrientation() {
                return 90;
            }
        });
        holder.open();
        // The display orientation the holder sets is what computeDisplayOrientation gives for the
        // strategy's 90 and a display rotation of 0.
        assertEquals(CameraRotationUtils.computeDisplayOrientation(90, 0), shadowOf(holder.getCamera()).getDisplayOrientation());
        holder.release();
    }

    /** A camera screen whose assets have no filter list. */
    public static class NoFilterList extends CameraActivity {
        /**
         * Returns the framework's own asset manager, which holds none of the app's assets, so
         * reading the filter list fails.
         */
        @Override
        public AssetManager getAssets() {
            return Resources.getSystem().getAssets();
        }
    }

    private void start() {
        if (controller != null) {
            controller.destroy();
        }
        // setup runs create, start and resume; idle(0) then runs what they posted before the
        // fragment is taken.
        controller = Robolectric.buildActivity(CameraActivity.class, new Intent(context, CameraActivity.class)).setup();
        activity = controller.get();
        idle(0);
        fragment = (CameraFragment) activity.getFragmentManager().getFragments().get(0);
    }

    private void idle(long millis) {
        // idleFor moves the clock on by the given time and runs the tasks due by then; 0 runs only
        // those already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private Intent checkPhotoOpened() {
        Intent next = nextStarted(activity);
        assertEquals(CheckPhotoActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private int imageOf(int id) {
        // The resource id the shown drawable was built from, to compare with R.drawable values.
        return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
    }

    private void click(int id) {
        Phone.touch(view(id));
        // After the tap, idle(0) runs the work the click posted.
        idle(0);
    }

    private void touch(int id, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // Down and up share one timestamp and go straight to the view, not through the window,
            // so the shown-whole check of Phone.touch does not apply.
            view(id).dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
        }
        idle(0);
    }

    private List<String> stages() {
        List<String> names = new ArrayList<>();
        // The filter field of gpuImage is a FilterGroup; its stages are listed by simple class
        // name, in order.
        FilterGroup group = ReflectionHelpers.getField(fragment.gpuImage, "filter");
        for (BaseFilter filter : group.getFilters()) {
            names.add(filter.getClass().getSimpleName());
        }
        return names;
    }

    private String lastStage() {
        List<String> names = stages();
        // Throws if the chain is empty.
        return names.get(names.size() - 1);
    }
}
