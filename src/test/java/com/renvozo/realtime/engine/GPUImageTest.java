/*
 * Drives GPUImage with a fake PreviewCamera to check what setCameraInfo does: it stops and
 * restarts the preview, leaves GPUImage in its active state and passes the rotation and the
 * mirroring flag on to its renderer. The fake's stopPreview records the call and reports back
 * through onPreviewStopped, as the camera screen does, and the calls list keeps the order in which
 * the camera saw stop and start. The device is first made to report OpenGL ES 2.0 and a
 * GLSurfaceView is attached, before any camera call.
 */
package com.renvozo.realtime.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;

import com.renvozo.realtime.camera.PreviewCamera;
import com.renvozo.realtime.filter.BaseFilter;
import com.renvozo.realtime.render.GPUImageRenderer;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GPUImageTest {
    /**
     * Filled by the fake camera in call order, so the test can check that the stop came before the
     * start.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * Assigned in the test before setCameraInfo runs; the fake camera's stopPreview calls into it,
     * so it must be set by then.
     */
    private GPUImage gpuImage;

    /**
     * Stops and starts as the camera screen does: a stop reports onPreviewStopped back.
     */
    private final PreviewCamera camera = new PreviewCamera() {
        @Override
        public void setPreviewTexture(SurfaceTexture surfaceTexture) {
        }

        @Override
        public Camera.Size getPreviewSize() {
            return null;
        }

        @Override
        public void startPreview(SurfaceTexture surfaceTexture) {
            calls.add("start");
        }

        @Override
        public void stopPreview() {
            calls.add("stop");
            gpuImage.onPreviewStopped();
        }
    };

    @Test
    public void cameraSetUpRotatesRestartsThePreviewAndLetsFramesThrough() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigurationInfo gles2 = new ConfigurationInfo();
        // reqGlEsVersion keeps the major version in the high 16 bits, so 0x20000 is OpenGL ES 2.0;
        // the shadowed ActivityManager then reports it as the device configuration.
        gles2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setDeviceConfigurationInfo(gles2);
        gpuImage = new GPUImage(context, new BaseFilter(), GPUImageRenderer.MODE_BUFFER);
        gpuImage.setGLSurfaceView(new GLSurfaceView(context), GPUImage.ScaleType.CENTER_CROP);

        // Going by the assertions below, 270 degrees becomes ROTATION_270 and the first true flag
        // becomes the renderer's horizontal flip.
        gpuImage.setCameraInfo(camera, 270, true, false);
        assertEquals(Arrays.asList("stop", "start"), calls);
        assertEquals(GPUImage.STATE_ACTIVE, gpuImage.state);
        assertEquals(Rotation.ROTATION_270, gpuImage.renderer.getRotation());
        assertTrue(gpuImage.renderer.isFlipHorizontal());

        // A second call with 0 degrees replaces the rotation with NORMAL, so nothing is kept from
        // the earlier call.
        gpuImage.setCameraInfo(camera, 0, false, false);
        assertEquals(Rotation.NORMAL, gpuImage.renderer.getRotation());
    }
}
