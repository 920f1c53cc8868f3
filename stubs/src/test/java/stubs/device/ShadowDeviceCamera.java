// Stand-in for the phone's camera hardware where Robolectric's ShadowCamera has nothing or differs:
// the 4-argument takePicture, opening a camera the phone lacks, a sensor orientation that stays
// put, and preview frames showing the scene.
package stubs.device;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.Resetter;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamera;

/**
 * The scene in front of the phone is a JPEG the run supplies with setSceneJpeg. The camera
 * delivers it as the picture, as it is: a camera that turns the pixels itself. Preview frames are
 * sent only when asked for, with deliverSceneFrame.
 */
@Implements(Camera.class)
public class ShadowDeviceCamera extends ShadowCamera {
    private static byte[] sceneJpeg = new byte[0];

    @RealObject
    private Camera camera;
    private int cameraId;

    public static void setSceneJpeg(byte[] jpeg) {
        sceneJpeg = jpeg;
    }

    @Resetter
    public static void resetScene() {
        sceneJpeg = new byte[0];
    }

    @Implementation
    protected static Camera open(int cameraId) {
        if (cameraId < 0 || cameraId >= Camera.getNumberOfCameras()) {
            throw new RuntimeException("Fail to connect to camera service");
        }
        Camera camera = ShadowCamera.open(cameraId);
        ((ShadowDeviceCamera) Shadow.extract(camera)).cameraId = cameraId;
        return camera;
    }

    /**
     * ShadowCamera also writes the display orientation into the camera's CameraInfo; on a phone
     * CameraInfo.orientation is how the sensor is mounted, so it is put back.
     */
    @Implementation
    protected void setDisplayOrientation(int degrees) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        super.setDisplayOrientation(degrees);
        ShadowCamera.addCameraInfo(cameraId, info);
    }

    /**
     * Shutter, then no raw or postview data (the phone keeps none), then the scene as the JPEG;
     * the preview stops, as it does on a phone.
     */
    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
            Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        // Every callback runs before takePicture returns; a real camera calls them later, from its
        // event handler.
        stopPreview();
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (postview != null) {
            postview.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(sceneJpeg.clone(), camera);
        }
    }

    /**
     * Sends the scene to the camera's preview callback as one NV21 frame of the preview size
     * (black without a scene); nothing while the preview is stopped.
     */
    public static void deliverSceneFrame(Camera camera) {
        ShadowDeviceCamera shadow = Shadow.extract(camera);
        if (shadow.isPreviewing()) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            shadow.invokePreviewCallback(toNv21(sceneJpeg, size.width, size.height));
        }
    }

    private static byte[] toNv21(byte[] jpeg, int width, int height) {
        int[] argb = new int[width * height];
        Bitmap scene = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (scene != null) {
            Bitmap.createScaledBitmap(scene, width, height, true).getPixels(argb, 0, width, 0, 0, width, height);
        }
        byte[] nv21 = new byte[width * height * 3 / 2];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int c = argb[y * width + x];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                nv21[y * width + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                if ((y & 1) == 0 && (x & 1) == 0) {
                    int uv = width * height + (y / 2) * width + x;
                    nv21[uv] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    nv21[uv + 1] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                }
            }
        }
        return nv21;
    }
}
