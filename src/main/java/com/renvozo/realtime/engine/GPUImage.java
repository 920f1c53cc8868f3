/*
 * Sets up GPU camera rendering after checking for OpenGL ES 2.0: a renderer is built around a
 * filter, and setGLSurfaceView attaches it to a view that draws only on request. setGLSurfaceView
 * must be called before setCameraInfo, which uses the view directly. setCameraInfo sets rotation
 * and flips, attaches the camera together with a FrameAvailableListener, and marks the instance
 * active. The state field is shared with that listener and with onPreviewFrame; raw frames reach
 * the renderer only while it is ACTIVE. release and releaseMemory hand renderer cleanup to the GL
 * thread through queued tasks.
 */
package com.renvozo.realtime.engine;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.PixelFormat;
import android.opengl.GLSurfaceView;
import android.view.WindowManager;

import com.renvozo.realtime.camera.PreviewCamera;
import com.renvozo.realtime.filter.BaseFilter;
import com.renvozo.realtime.filter.TrackingResult;
import com.renvozo.realtime.render.GPUImageRenderer;
import com.renvozo.realtime.util.LogUtils;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

public class GPUImage {
	/**
	 * release sets DESTROYING, onPreviewStopped sets INITIAL and setCameraInfo sets ACTIVE; only
	 * ACTIVE lets frames through, here and in FrameAvailableListener.
	 */
	public static final int STATE_INITIAL = 1;
	public static final int STATE_DESTROYING = 2;
	public static final int STATE_ACTIVE = 3;

	public enum ScaleType {CENTER_INSIDE, CENTER_CROP}

	/**
	 * Package-visible so FrameAvailableListener can request renders; null until setGLSurfaceView.
	 */
	GLSurfaceView glSurfaceView;
	final GPUImageRenderer renderer;
	private final Context context;
	private BaseFilter filter;
	private ScaleType scaleType = ScaleType.CENTER_INSIDE;
	private Rotation rotation = Rotation.NORMAL;
	private boolean flipHorizontal;
	private boolean flipVertical;
	/**
	 * Starts ACTIVE, so frames pass before any camera has been set up.
	 */
	int state = STATE_ACTIVE;
	private FrameAvailableListener frameListener;

	/**
	 * The one-argument renderer constructor leaves the renderer in texture mode.
	 */
	public GPUImage(final Context context) {
		if (!isOpenGLES2Supported(context)) {
			LogUtils.info("devuser", "GPUImage--->no support");
			throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
		}
		this.context = context;

		filter = new BaseFilter();
		renderer = new GPUImageRenderer(filter);
	}

	public GPUImage(final Context context, int sourceMode) {
		if (!isOpenGLES2Supported(context)) {
			LogUtils.info("devuser", "GPUImage--->no support");
			throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
		}
		this.context = context;
		filter = new BaseFilter();
		renderer = new GPUImageRenderer(filter, sourceMode);
	}

	/**
	 * The renderer draws with this same filter instance, so setTrackingResult reaches the filter
	 * being drawn.
	 */
	public GPUImage(final Context context, BaseFilter filter, int sourceMode) {
		LogUtils.debug("devuser", "GPUImage--->onCreate");
		if (!isOpenGLES2Supported(context)) {
			LogUtils.info("devuser", "GPUImage--->no support");
			throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
		}
		this.context = context;
		this.filter = filter;
		renderer = new GPUImageRenderer(this.filter, sourceMode);
	}

	public static boolean isOpenGLES2Supported(final Context context) {
		final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);

		// reqGlEsVersion holds the major version in its upper 16 bits, so any device reporting 2.0
		// or higher passes.
		return activityManager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x20000;
	}

	/**
	 * The renderer reports 0 until onSurfaceChanged, so the display width is used in the meantime.
	 */
	private int getOutputWidth() {
		if (renderer != null && renderer.getOutputWidth() != 0) {
			return renderer.getOutputWidth();
		}
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
	}

	private int getOutputHeight() {
		if (renderer != null && renderer.getOutputHeight() != 0) {
			return renderer.getOutputHeight();
		}
		return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
	}

	/**
	 * GL texture deletes need the current context, so with a view attached the release runs on the
	 * GL thread.
	 */
	public void release() {
		state = STATE_DESTROYING;
		if (glSurfaceView != null) {
			glSurfaceView.queueEvent(new ReleaseRendererTask(this));
		} else {
			if (renderer != null) {
				renderer.release();
			}
		}
	}

	/**
	 * GLSurfaceView requires the client version and config chooser to be set before setRenderer.
	 * The config asks for 8-bit RGBA with no depth or stencil, and frames are drawn only on
	 * requestRender.
	 */
	public void setGLSurfaceView(final GLSurfaceView view) {
		glSurfaceView = view;
		glSurfaceView.setEGLContextClientVersion(2);
		glSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 0, 0);
		glSurfaceView.setRenderer(renderer);
		glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
		glSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
	}

	public void setGLSurfaceView(GLSurfaceView view, ScaleType scale) {
		setGLSurfaceView(view);
		if (renderer != null) {
			renderer.setScaleType(scale);
		}
	}

	/**
	 * Uses no rotation and no flips.
	 */
	public void startCamera(PreviewCamera camera) {
		setCameraInfo(camera, 0, false, false);
	}

	/**
	 * Sets the rotation from the angle (0, 90, 180 or 270) and the flips (flipHorizontal mirrors a
	 * front camera), then attaches the camera and (re)starts its preview.
	 */
	public void setCameraInfo(PreviewCamera camera, int angle, boolean flipHorizontal, boolean flipVertical) {
		if (renderer != null) {
			// Buffer-mode frames arrive through onPreviewFrame, and no SurfaceTexture callback
			// requests their renders, so the view draws continuously instead.
			if (renderer.getSourceMode() == GPUImageRenderer.MODE_BUFFER) {
				glSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			}
		}
		// Any other angle, such as 45 or -90, falls back to NORMAL.
		switch (angle) {
		case 90:
			rotation = Rotation.ROTATION_90;
			break;
		case 180:
			rotation = Rotation.ROTATION_180;
			break;
		case 270:
			rotation = Rotation.ROTATION_270;
			break;
		default:
			rotation = Rotation.NORMAL;
			break;
		}
		this.flipHorizontal = flipHorizontal;
		this.flipVertical = flipVertical;
		// The renderer rebuilds its quad and texture coordinates here for the new orientation.
		renderer.updateRotation(rotation, this.flipHorizontal, this.flipVertical);

		// A new listener is made for each call and bound to this camera. setUpCamera attaches it
		// to the existing SurfaceTexture, or through the queued TextureCreateTask.
		frameListener = new FrameAvailableListener(this, camera);

		renderer.setUpCamera(camera, frameListener);
		// Set after the stop in setUpCamera, which reported onPreviewStopped.
		state = STATE_ACTIVE;

		// This draw also runs the tasks that setUpCamera queued.
		glSurfaceView.requestRender();
	}

	public void setTrackingResult(TrackingResult result) {
		// After setFilter this is already the new filter, even before the renderer's queued swap
		// has run.
		if (filter != null) {
			filter.setTrackingResult(result);
		}
	}

	/**
	 * The renderer swaps filters on the GL thread at the next draw, which requestRender triggers.
	 */
	public void setFilter(final BaseFilter filter) {
		this.filter = filter;
		renderer.setFilter(this.filter);
		requestRender();
	}

	/**
	 * The new scale type takes effect when the renderer next recomputes scaling: on a surface
	 * change, a rotation update or a new frame size.
	 */
	public void setScaleType(ScaleType scaleType) {
		this.scaleType = scaleType;
		renderer.setScaleType(scaleType);
		requestRender();
	}

	/**
	 * Entry point for raw preview bytes; the renderer ignores them in texture mode.
	 */
	public void onPreviewFrame(byte[] data, int width, int height) {
		if (state == STATE_ACTIVE && renderer != null) {
			renderer.processFrame(data, width, height);
		}
	}

	/**
	 * Frames are dropped, and texture-mode frames no longer restart the preview, until the next
	 * setCameraInfo.
	 */
	public void onPreviewStopped() {
		state = STATE_INITIAL;
	}

	public void releaseMemory() {
		// Queues deletion of the renderer's textures and the filter's resources on the GL thread;
		// without a view nothing happens.
		if (glSurfaceView != null) {
			glSurfaceView.queueEvent(new ReleaseMemoryTask(this));
		}
	}

	public void requestRender() {
		if (glSurfaceView != null) {
			glSurfaceView.requestRender();
		}
	}
}
