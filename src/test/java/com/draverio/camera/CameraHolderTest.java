package com.draverio.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;
import android.os.Looper;

import com.elrovio.beautyplusair.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.device.ShadowDeviceCamera;

@RunWith(RobolectricTestRunner.class)
public class CameraHolderTest {
    private final List<String> events = new ArrayList<>();
    private CameraHolder holder;

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
        holder = new CameraHolder(RuntimeEnvironment.getApplication());
        holder.setListener((CameraStateListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {CameraStateListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + Arrays.toString(args == null ? new Object[0] : args));
                    return null;
                }));
    }

    @Test
    public void openedCameraPreviewsAndDeliversThePictureTurnedAndMirroredLikeItsPreview() throws Exception {
        byte[] scene = Phone.jpegTaggedRotate90();
        ShadowDeviceCamera.setSceneJpeg(scene);
        for (int facing : new int[] {0, 1}) {
            events.clear();
            holder.setStrategy(smallestSizes(facing));
            holder.open();
            Camera.Parameters parameters = holder.getCamera().getParameters();
            assertEquals(CameraHolder.CameraState.PREVIEW_STOPPED, holder.getState());
            // switching to the front camera first closes the back one
            assertEquals(Arrays.asList("onCameraOpening[]", "onPreviewSizeChanged[320, 240]", "onCameraOpened[null]"), events.subList(events.size() - 3, events.size()));
            assertEquals(320, parameters.getPictureSize().width);
            assertEquals(95, parameters.getJpegQuality());

            holder.startPreview();
            assertTrue(holder.isPreviewing());
            assertTrue(events.contains("onPreviewStarted[null]"));

            // frames keep coming to the preview callback after the preview is restarted
            List<byte[]> frames = new ArrayList<>();
            holder.setPreviewCallback((data, camera) -> frames.add(data));
            holder.stopPreview();
            holder.startPreview();
            ShadowDeviceCamera.deliverSceneFrame(holder.getCamera());
            assertEquals(1, frames.size());
            assertEquals(320 * 240 * 3 / 2, frames.get(0).length);

            List<Object> photo = new ArrayList<>();
            holder.takePicture((jpeg, rotation, sx, sy) -> photo.addAll(Arrays.asList(jpeg, rotation, sx, sy)));
            shadowOf(Looper.getMainLooper()).idle();
            assertArrayEquals(scene, (byte[]) photo.get(0));
            assertEquals(Arrays.asList(90, facing == 1 ? -1 : 1, 1), photo.subList(1, 4));
            assertEquals(facing == 1 ? 270 : 90, shadowOf(holder.getCamera().getParameters()).getRotation());
        }
    }

    @Test
    public void failedOpenReachesTheListenerAndNothingStarts() {
        ShadowCamera.clearCameraInfo();
        holder.open();
        holder.startPreview();
        assertEquals(CameraHolder.CameraState.OPEN_FAILED, holder.getState());
        assertEquals(Arrays.asList("onCameraOpening[]", "onCameraOpened[java.lang.RuntimeException: Fail to connect to camera service]"), events);
    }

    @Test
    public void flashModeReachesTheCameraOffFirstThenTheModeAfterAPause() {
        holder.setStrategy(smallestSizes(0));
        holder.open();
        holder.startPreview();
        assertTrue(holder.isFlashSupported());

        holder.setFlashMode("on");
        assertEquals("off", holder.getCamera().getParameters().getFlashMode());
        assertEquals(CameraHolder.CameraState.SETTING_PARAMETERS, holder.getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals("on", holder.getCamera().getParameters().getFlashMode());
        assertEquals(CameraHolder.CameraState.IDLE, holder.getState());

        holder.setFlashMode("off");
        assertEquals("off", holder.getCamera().getParameters().getFlashMode());
        assertEquals(Arrays.asList("onFlashModeChanged[on]", "onFlashModeChanged[off]"), events.subList(events.size() - 2, events.size()));
    }

    private CameraStrategy smallestSizes(final int facing) {
        return new DefaultCameraStrategy() {
            @Override
            public int getCameraType() {
                return facing;
            }

            @Override
            public Camera.Size getPreviewSize() {
                return holder.getSupportedPreviewSizes().get(0);
            }

            @Override
            public Camera.Size getPictureSize() {
                return holder.getSupportedPictureSizes().get(0);
            }
        };
    }
}
