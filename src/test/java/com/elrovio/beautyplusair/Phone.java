package com.elrovio.beautyplusair;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.elrovio.beautyplusair.entity.FilterEntity;
import com.elrovio.utils.AssetUtils;
import com.elrovio.utils.FilterXmlParser;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubs.device.ShadowDeviceCamera;
import stubs.server.LocalServer;

/**
 * The phone the app runs on, as DESIGN.md gives it: a back camera (0) and a front camera (1) with a
 * scene in front of them, mounted external storage with 400 MB free, OpenGL ES 2, and the servers the
 * app reaches, started on this machine with the files they answer; and what the screens' tests share on
 * it: waiting while the main looper runs, the screen started next, the back key, the filter list.
 */
public final class Phone {
    private Phone() {
    }

    /** Sets the phone up inside the running Robolectric sandbox; returns the folder the servers serve. */
    public static File setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ShadowStatFs counts in 4096-byte blocks, so 100000 free and available blocks out of
        // 200000 make about 400 MB free.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 200000, 100000, 100000);
        // Camera ids 0 and 1, with orientation 90 for the back and 270 for the front, are what the
        // camera tests expect the preview to be turned by.
        ShadowCamera.addCameraInfo(0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, cameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        ConfigurationInfo gl = new ConfigurationInfo();
        // The major version sits in the upper 16 bits, so 0x20000 is OpenGL ES 2.0.
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
        // The shutter test compares the saved picture byte for byte with a scene of this size and
        // quality, so change both together.
        ShadowDeviceCamera.setSceneJpeg(jpeg(scene(640, 480), 90));

        File www = LocalServer.start();
        serve(www, "checkupdate/version.json", "{\"checkupdate\":{\"version\":\"0.9.1\"}}");
        serve(www, "sampling/config.json", "{\"sampling\":{\"sampling\":10,\"is_open\":false}}");
        serve(www, "addata/getad.json", "{\"beautyplusad\":[{\"icon_url\":"
                + "\"https://backend.photoapp.example/addata/icon_ad.png\",\"ad_url\":\"http://localhost/ad/index.html\"}]}");
        serve(www, "ad/index.html", "<html><body>Advert</body></html>");
        serve(www, "official/index.html", "<html><body>BeautyPlus Air</body></html>");
        serve(www, "feedbacks/create.json", "{\"result\":true}");
        Bitmap icon = scene(96, 96);
        // FileOutputStream makes no folders; addata exists only because getad.json was served into
        // it above.
        try (FileOutputStream out = new FileOutputStream(new File(www, "addata/icon_ad.png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return www;
    }

    /** Writes a file the servers answer with, at the given path. */
    public static void serve(File www, String path, String body) throws IOException {
        File file = new File(www, path);
        // Makes any nested folders; the result is not checked, since it is false when the folder
        // is already there.
        file.getParentFile().mkdirs();
        // Files.write replaces an existing file, so serving a path again changes its answer.
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain scene: a light background with a coloured disc, so pictures have content. */
    public static Bitmap scene(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 220, 240));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(230, 160, 130));
        // The disc is centred, with a third of the shorter side as radius: 640 by 480 gives radius
        // 160 at (320, 240).
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint);
        return bitmap;
    }

    /**
     * Encodes the bitmap as a JPEG at the given quality, 0 to 100.
     */
    public static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    /** A small JPEG of the scene whose EXIF says to turn it 90 degrees, as a phone tags its pictures. */
    public static byte[] jpegTaggedRotate90() throws Exception {
        // ExifInterface writes its tags into a file, so the picture goes through a temporary one.
        File file = File.createTempFile("scene", ".jpg");
        Files.write(file.toPath(), jpeg(scene(64, 48), 90));
        ExifInterface exif = new ExifInterface(file.getPath());
        // setAttribute takes the orientation as a string; the camera tests expect this picture to
        // come out with orientation 90.
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    /** The filter list the app ships, read as the app reads it. */
    public static List<FilterEntity> filters() throws Exception {
        try (InputStream in = AssetUtils.openAsset(RuntimeEnvironment.getApplication(), "real_filter/filters/filters.xml")) {
            return FilterXmlParser.parseFilters(in);
        }
    }

    /**
     * Runs the main looper, its clock keeping pace, until the condition holds (background work posts
     * back). Each round draws the screen as a display would, which moves animations such as the drawer's.
     */
    public static void waitFor(Activity screen, String what, BooleanSupplier condition) throws InterruptedException {
        View decor = screen.getWindow().getDecorView();
        // Bitmap.createBitmap throws for a zero width or height, so the screen must be laid out
        // before waiting.
        Canvas display = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // The limit is 20 seconds of real time. The condition is tested before each round, so one
        // that already holds returns at once. The 50 ms sleep gives background threads time to
        // post back.
        for (long end = System.currentTimeMillis() + 20000; !condition.getAsBoolean(); Thread.sleep(50)) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            // Moves the looper's clock by the same 50 ms, so delayed messages and animations come
            // due.
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            decor.draw(display);
        }
    }

    /** The screen the activity started last, which there must be. */
    public static Intent nextStarted(Activity activity) {
        // getNextStartedActivity takes the intent off Robolectric's list, so a second call gives
        // the one after, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        return intent;
    }

    /**
     * A finger's tap on the middle of the view, sent to its window as the touch screen sends it, so
     * that it reaches whatever shows there; the view must show whole on the screen.
     */
    public static void touch(View view) {
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // The tap goes to the root and lands on whatever is on top at the centre; a view partly
        // off the window could be missed.
        assertTrue(view + " shown whole", at[0] >= 0 && at[1] >= 0 && view.getWidth() > 0 && view.getHeight() > 0
                && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
        // Centre in window coordinates: a view at (10, 20) of 100 by 40 is tapped at (60, 40).
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click when the finger lifts, so the looper runs to deliver it before
        // the caller checks.
        ShadowLooper.idleMainLooper();
    }

    /** The back key, pressed and let go. */
    public static void pressBack(Activity screen) {
        // An activity acts on back when a pressed key is let go, so both events are needed.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        ShadowLooper.idleMainLooper();
    }

    private static Camera.CameraInfo cameraInfo(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }
}
