/*
 * Draws camera frames through a BaseFilter on the GLSurfaceView's GL thread. Frames come either
 * from a SurfaceTexture bound to a texture (texture mode) or from raw YUV buffers converted and
 * uploaded to a texture (buffer mode). Callers on other threads queue Runnables with runOnDraw.
 * onDrawFrame drains that queue first, then latches the newest SurfaceTexture image and draws, so
 * texture creation, filter swaps and uploads all run with the context current. adjustImageScaling
 * writes the quad and texture coordinates into cubeBuffer and textureBuffer. It uses the output
 * size, the image size, rotation, flips and scale type.
 */
package com.renvozo.realtime.render;

import android.annotation.TargetApi;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.os.Build;

import com.renvozo.realtime.camera.PreviewCamera;
import com.renvozo.realtime.engine.GPUImage.ScaleType;
import com.renvozo.realtime.filter.BaseFilter;
import com.renvozo.realtime.util.LogUtils;
import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.LinkedList;
import java.util.Queue;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class GPUImageRenderer implements GLSurfaceView.Renderer {

    public static final int INVALID_VALUE = -1;
    public static final int MODE_TEXTURE = 0;
    public static final int MODE_BUFFER = 1;
    /**
     * Package-visible so SetFilterTask can swap it on the GL thread.
     */
    BaseFilter filter = null;
    /**
     * onSurfaceChanged notifies every waiter on this object once the output size is known.
     */
    public final Object lock = new Object();
    int outputWidth;
    int outputHeight;
    /**
     * The texture the filter samples: the SurfaceTexture's name in texture mode, the uploaded RGBA
     * texture in buffer mode. It is INVALID_VALUE until one exists.
     */
    int textureId = INVALID_VALUE;
    /**
     * RGBA pixels of the latest buffer-mode frame, holding at least width*height ints.
     */
    IntBuffer outputBuffer;
    SurfaceTexture surfaceTexture = null;
    /**
     * Stays null here; it is passed to the filter on each draw as is.
     */
    private float[] transformMatrix = null;
    private ScaleType scaleType = ScaleType.CENTER_CROP;
    /**
     * Set from the camera preview size or the latest buffer-mode frame; while it is 0, scaling is
     * skipped.
     */
    int imageWidth;
    int imageHeight;
    private int frameCounter;

    /**
     * Four x,y clip-space corners in order: bottom-left, bottom-right, top-left, top-right.
     */
    public static final float CUBE_VERTICES[] = { -1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f, };

    private final FloatBuffer cubeBuffer;
    private final FloatBuffer textureBuffer;

    /**
     * Names generated by ClearTextureTask and deleted by release and destroy; these are separate
     * from textureId.
     */
    int[] textureIds = new int[1];

    private Rotation rotation;
    private boolean flipHorizontal;
    private boolean flipVertical;
    /**
     * Guarded by its own monitor and drained in FIFO order at the start of each draw.
     */
    private final Queue<Runnable> runOnDraw;
    /**
     * MODE_TEXTURE unless the two-argument constructor sets another mode.
     */
    int sourceMode = MODE_TEXTURE;

    public GPUImageRenderer(final BaseFilter filter) {
        this.filter = filter;
        runOnDraw = new LinkedList<Runnable>();

        // GL vertex pointers read direct buffers in native byte order, 4 bytes per float.
        cubeBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(CUBE_VERTICES).position(0);

        textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Only stores the default orientation; no coordinates are written yet, because every size
        // is still 0.
        setRotation(Rotation.NORMAL, false, false);
    }

    public GPUImageRenderer(final BaseFilter filter, int sourceMode) {
        this.filter = filter;
        this.sourceMode = sourceMode;
        runOnDraw = new LinkedList<Runnable>();

        cubeBuffer = ByteBuffer.allocateDirect(CUBE_VERTICES.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        cubeBuffer.put(CUBE_VERTICES).position(0);

        textureBuffer = ByteBuffer.allocateDirect(TextureRotationUtil.TEXTURE_NO_ROTATION.length * 4).order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        setRotation(Rotation.NORMAL, false, false);
    }

    /**
     * Moves a 0 or 1 coordinate inward by the offset. With offset 0.125, 0 becomes 0.125 and 1
     * becomes 0.875.
     */
    private float adjustTexCoord(float original, float offset) {
        if (original != 0.0f) {
            return 1.0f - offset;
        }

        return offset;
    }

    /**
     * Does nothing until the output and image sizes are all nonzero. After that, every call
     * rebuilds both buffers from the unscaled quad and rotation coordinates.
     */
    final void adjustImageScaling() {
        float outputWidth = this.outputWidth;
        float outputHeight = this.outputHeight;
        if (this.outputWidth != 0 && this.outputHeight != 0 && imageWidth != 0 && imageHeight != 0) {
            // At 90 or 270 degrees the image is shown sideways, so it is compared against the
            // swapped output size.
            if (rotation == Rotation.ROTATION_270 || rotation == Rotation.ROTATION_90) {
                outputWidth = this.outputHeight;
                outputHeight = this.outputWidth;
            }

            float ratio1 = outputWidth / imageWidth;
            float ratio2 = outputHeight / imageHeight;
            // CENTER_CROP uses the larger ratio so the image covers the output. Example: a
            // 1280x720 image at 90 degrees on 1080x2160 compares against 2160x1080, giving ratios
            // 1.6875 and 1.5. CENTER_CROP scales to 2160x1215 and CENTER_INSIDE to 1920x1080.
            float ratioMax = Math.max(ratio1, ratio2);
            if (scaleType == ScaleType.CENTER_INSIDE) {
                ratioMax = Math.min(ratio1, ratio2);
            }

            int imageWidthNew = Math.round(imageWidth * ratioMax);
            int imageHeightNew = Math.round(imageHeight * ratioMax);

            // These are the fractions of the output the scaled image spans: 1 and 1.125 for the
            // crop example, 0.889 and 1 for the inside one.
            float ratioWidth = imageWidthNew / outputWidth;
            float ratioHeight = imageHeightNew / outputHeight;

            float[] cube = CUBE_VERTICES;
            float[] textureCords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
            if (scaleType == ScaleType.CENTER_CROP) {
                // Trims each side so that a centered texture span of 1/ratio remains. With ratio
                // 1.125 that is (1 - 0.889) / 2 ≈ 0.056, keeping about 0.056 to 0.944.
                float distHorizontal1 = (1 - 1 / ratioWidth) / 2;
                float distVertical2 = (1 - 1 / ratioHeight) / 2;
                textureCords = new float[]{
                        adjustTexCoord(textureCords[0], distHorizontal1), adjustTexCoord(textureCords[1], distVertical2),
                        adjustTexCoord(textureCords[2], distHorizontal1), adjustTexCoord(textureCords[3], distVertical2),
                        adjustTexCoord(textureCords[4], distHorizontal1), adjustTexCoord(textureCords[5], distVertical2),
                        adjustTexCoord(textureCords[6], distHorizontal1), adjustTexCoord(textureCords[7], distVertical2),
                };
            } else {
                // CENTER_INSIDE keeps the full texture and shrinks the quad: x corners move in by
                // 1 - ratioHeight and y corners by 1 - ratioWidth. In the example, y becomes
                // ±0.889.
                cube = new float[]{
                        CUBE_VERTICES[0] + (1.0f - ratioHeight), CUBE_VERTICES[1] + (1.0f - ratioWidth),
                        CUBE_VERTICES[2] - (1.0f - ratioHeight), CUBE_VERTICES[3] + (1.0f - ratioWidth),
                        CUBE_VERTICES[4] + (1.0f - ratioHeight), CUBE_VERTICES[5] - (1.0f - ratioWidth),
                        CUBE_VERTICES[6] - (1.0f - ratioHeight), CUBE_VERTICES[7] - (1.0f - ratioWidth),};
            }

            try {
                // clear resets position and limit so all eight floats fit; position(0) lets GL
                // read from the start.
                cubeBuffer.clear();
                cubeBuffer.put(cube).position(0);
            } catch (Exception e) {
                cubeBuffer.clear();
                cubeBuffer.put(cube).position(0);
            }

            try {
                textureBuffer.clear();
                textureBuffer.put(textureCords).position(0);
            } catch (Exception e) {
                textureBuffer.clear();
                textureBuffer.put(textureCords).position(0);
            }
        }
    }

    public int getSourceMode() {
        return sourceMode;
    }

    public void setCamera(PreviewCamera camera) {
        runOnDraw(new TextureCreateTask(this, camera, null));
    }

    /**
     * The preview size feeds the filter's origin and later scaling calls, but it is not applied to
     * the coordinates here. GPUImage.setCameraInfo updates the rotation before calling this.
     */
    public void setUpCamera(PreviewCamera camera, SurfaceTexture.OnFrameAvailableListener onFrameAvailableListener) {
        if (camera != null) {
            Camera.Size size = camera.getPreviewSize();
            if (size != null) {
                this.imageWidth = size.width;
                this.imageHeight = size.height;
                if (this.filter != null) {
                    this.filter.setOrigin(imageWidth, imageHeight);
                }
            }
        }

        // The SurfaceTexture needs a texture name, which only the GL thread can generate.
        if (sourceMode == MODE_TEXTURE && surfaceTexture == null) {
            runOnDraw(new TextureCreateTask(this, camera, onFrameAvailableListener));
        }
        // Camera failures are logged, and ClearTextureTask is still queued below.
        try {
            if (camera != null) {
                if (surfaceTexture != null) {
                    surfaceTexture.setOnFrameAvailableListener(onFrameAvailableListener);
                    camera.setPreviewTexture(surfaceTexture);
                }
                camera.stopPreview();
                // The texture is null in buffer mode and until the TextureCreateTask has run.
                camera.startPreview(surfaceTexture);
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.error("devuser", "GPUImageRender--->setUpTexture error");
        }
        // Queued on every call, so in texture mode each call generates another name into
        // textureIds[0].
        runOnDraw(new ClearTextureTask(this));
    }

    /**
     * Deferred so that the old filter is released on the GL thread.
     */
    public void setFilter(final BaseFilter filter) {
        runOnDraw(new SetFilterTask(this, filter));
    }

    /**
     * Only stored; the coordinates change at the next adjustImageScaling.
     */
    public void setScaleType(ScaleType scaleType) {
        LogUtils.info("devuser", "GPUImageRender--->setScaleType" + scaleType.name());
        this.scaleType = scaleType;
    }

    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        this.updateRotation(rotation, flipHorizontal, flipVertical);
    }

    /**
     * Queued tasks run before drawing, so a texture created or a frame uploaded by a task is shown
     * in the same pass.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        synchronized (runOnDraw) {
            while (!runOnDraw.isEmpty()) {
                runOnDraw.poll().run();
            }
        }
        try {

            if (surfaceTexture != null) {
                try {
                    // Latches the newest camera image into the texture; frames that arrived in
                    // between are not shown.
                    surfaceTexture.updateTexImage();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Any Throwable from drawing is caught, so the GL thread keeps running and the frame
            // stays cleared.
            filter.onDraw(textureId, cubeBuffer, textureBuffer, transformMatrix);
        } catch (Throwable t) {

        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        LogUtils.debug("devuser", "GPUImageRender--->onSurfaceChanged Size=" + width + "*" + height);
        this.outputWidth = width;
        this.outputHeight = height;
        GLES20.glViewport(0, 0, width, height);
        GLES20.glUseProgram(filter.getProgram());
        filter.setSize(width, height);
        synchronized (lock) {
            lock.notifyAll();
        }
        this.adjustImageScaling();
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        LogUtils.debug("devuser", "GPUImageRender--->onSurfaceCreated");
        // Opaque black background, and no depth testing, since only a flat quad is drawn.
        GLES20.glClearColor(0, 0, 0, 1);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init(sourceMode);
    }

    /**
     * Tasks run at the next onDrawFrame; in render-when-dirty mode that needs a requestRender.
     */
    public void runOnDraw(final Runnable runnable) {
        synchronized (runOnDraw) {
            runOnDraw.add(runnable);
        }
    }

    /**
     * Buffer mode only. outputBuffer is allocated by the first frame, and again for a larger one. A
     * frame is dropped while any task is still queued, so at most one conversion is pending.
     */
    public void processFrame(byte[] yuvs, final int width, final int height) {
        if (sourceMode != MODE_TEXTURE) {
            // Example: a 640x480 frame allocates 307200 ints, and a later 320x240 frame reuses
            // that buffer.
            if (outputBuffer == null || outputBuffer.capacity() < width * height) {
                outputBuffer = IntBuffer.allocate(width * height);
            }
            if (runOnDraw.isEmpty()) {
                runOnDraw(new YuvFrameTask(this, yuvs, width, height));
            }
        }
    }

    /**
     * Detaches the frame listener, releases the SurfaceTexture and deletes the textures in
     * textureIds. The delete only acts on the GL thread, where the context is current.
     */
    public void release() {
        if (surfaceTexture != null) {
            surfaceTexture.setOnFrameAvailableListener(null);
            surfaceTexture.release();
            surfaceTexture = null;
        }
        GLES20.glDeleteTextures(1, textureIds, 0);
    }

    /**
     * These fields are set before adjustImageScaling reads them; setRotation also comes here.
     */
    public void updateRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        this.rotation = rotation;
        this.flipHorizontal = flipHorizontal;
        this.flipVertical = flipVertical;
        adjustImageScaling();
    }

    /**
     * Must run on the GL thread, as ReleaseMemoryTask does. Resetting textureId makes a second
     * call skip that delete.
     */
    public void destroy() {
        GLES20.glDeleteTextures(1, textureIds, 0);
        if (filter != null) {
            filter.release();
        }
        if (textureId != INVALID_VALUE) {
            int[] textures = new int[1];
            textures[0] = textureId;
            GLES20.glDeleteTextures(1, textures, 0);
            textureId = INVALID_VALUE;
        }
    }

    /**
     * Returns 0 until onSurfaceChanged; GPUImage then falls back to the display size.
     */
    public int getOutputWidth() {
        return outputWidth;
    }

    public int getOutputHeight() {
        return outputHeight;
    }

    public Rotation getRotation() {
        return rotation;
    }

    public boolean isFlipHorizontal() {
        return flipHorizontal;
    }

    public boolean isFlipVertical() {
        return flipVertical;
    }

}
