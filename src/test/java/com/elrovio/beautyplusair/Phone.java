package com.elrovio.beautyplusair;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Environment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubs.device.ShadowDeviceCamera;
import stubs.server.LocalServer;

/**
 * The phone the app runs on, as DESIGN.md gives it: a back camera (0) and a front camera (1) with a
 * scene in front of them, mounted external storage, OpenGL ES 2, and the servers the app reaches,
 * started on this machine with the files they answer.
 */
public final class Phone {
    private Phone() {
    }

    /** Sets the phone up inside the running Robolectric sandbox; returns the folder the servers serve. */
    public static File setUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowCamera.addCameraInfo(0, cameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, 90));
        ShadowCamera.addCameraInfo(1, cameraInfo(Camera.CameraInfo.CAMERA_FACING_FRONT, 270));
        ConfigurationInfo gl = new ConfigurationInfo();
        gl.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gl);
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
        try (FileOutputStream out = new FileOutputStream(new File(www, "addata/icon_ad.png"))) {
            icon.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return www;
    }

    /** Writes a file the servers answer with, at the given path. */
    public static void serve(File www, String path, String body) throws IOException {
        File file = new File(www, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
    }

    /** A plain scene: a light background with a coloured disc, so pictures have content. */
    public static Bitmap scene(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(200, 220, 240));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(230, 160, 130));
        canvas.drawCircle(width / 2f, height / 2f, Math.min(width, height) / 3f, paint);
        return bitmap;
    }

    public static byte[] jpeg(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    private static Camera.CameraInfo cameraInfo(int facing, int orientation) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = facing;
        info.orientation = orientation;
        return info;
    }
}
