/*
 * Checks GPUImageRenderer using a filter that records the texture coordinates it is drawn with and
 * a fake camera that records the SurfaceTexture it is given. One test draws a buffer-mode frame
 * with a horizontal flip and compares the eight coordinates. The other sets up a camera in texture
 * mode, draws one frame and checks that a texture now exists and that its SurfaceTexture is the
 * one the camera received.
 */
package com.renvozo.realtime.render;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.renvozo.realtime.camera.PreviewCamera;
import com.renvozo.realtime.filter.BaseFilter;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.FloatBuffer;

@RunWith(RobolectricTestRunner.class)
public class GPUImageRendererTest {
    /**
     * Four x,y pairs, one per quad corner, copied from the latest draw.
     */
    private final float[] drawnCoords = new float[8];
    private SurfaceTexture cameraTexture;

    private final BaseFilter filter = new BaseFilter() {
        @Override
        public void onDraw(int textureId, FloatBuffer vertexBuffer, FloatBuffer textureBuffer, float[] matrix) {
            // get copies the coordinates out and advances the buffer; position(0) rewinds it, so
            // the next read of the same buffer starts from the first coordinate.
            textureBuffer.get(drawnCoords).position(0);
        }
    };

    private final PreviewCamera camera = new PreviewCamera() {
        @Override
        public void setPreviewTexture(SurfaceTexture surfaceTexture) {
            cameraTexture = surfaceTexture;
        }

        @Override
        public Camera.Size getPreviewSize() {
            return null;
        }

        @Override
        public void startPreview(SurfaceTexture surfaceTexture) {
        }

        @Override
        public void stopPreview() {
        }
    };

    @Test
    public void aHorizontalFlipMirrorsTheDrawnImageLeftToRight() {
        GPUImageRenderer renderer = new GPUImageRenderer(filter, GPUImageRenderer.MODE_BUFFER);
        // Image and output are both 640x480; with these sizes the expected coordinates are whole
        // 0s and 1s.
        renderer.outputWidth = renderer.imageWidth = 640;
        renderer.outputHeight = renderer.imageHeight = 480;

        renderer.setRotation(Rotation.NORMAL, true, false);
        renderer.onDrawFrame(null);
        // NORMAL's quad is {0,1,1,1,0,0,1,0}; flipping horizontally turns each x into 1 - x and
        // keeps y, giving {1,1,0,1,1,0,0,0}.
        assertArrayEquals(new float[]{1, 1, 0, 1, 1, 0, 0, 0}, drawnCoords, 0);
    }

    @Test
    public void textureModeStreamsTheCameraIntoATextureMadeOnTheGlThread() {
        GPUImageRenderer renderer = new GPUImageRenderer(filter, GPUImageRenderer.MODE_TEXTURE);
        // Texture id and SurfaceTexture are checked only after onDrawFrame, the GL-thread call
        // where the test expects the texture to be made.
        renderer.setUpCamera(camera, null);
        renderer.onDrawFrame(null);

        // The texture drawn is the one generated for the SurfaceTexture the camera feeds.
        assertNotEquals(GPUImageRenderer.INVALID_VALUE, renderer.textureId);
        assertSame(renderer.surfaceTexture, cameraTexture);
    }
}
