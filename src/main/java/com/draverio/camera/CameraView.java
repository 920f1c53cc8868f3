/*
 * A FrameLayout that hosts the preview views for a CameraHolder and drives its lifecycle from the
 * hosting activity. setCameraHolder must come first: it rebuilds the children, creating a
 * SurfaceView when the strategy does not use the GPU or the model needs one, and a GLSurfaceView
 * when it does, so both can be present. start opens the camera and keeps the screen on. stop
 * releases the camera and lets the screen sleep. resume and pause wrap these around the GL view's
 * own lifecycle.
 */
package com.draverio.camera;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout implements Camera.ErrorCallback {
	public static enum CameraMode {
		NATURAL, GPU
	}
	protected SurfaceHolder surfaceHolder;
	protected Activity activity;
	private SurfaceView surfaceView;
	private GLSurfaceView glSurfaceView;
	CameraHolder cameraHolder;
	private boolean started = false;
	private Handler handler = new Handler();

	public CameraView(Context context) {
		super(context);
		init(context);
	}

	public CameraView(Context context, AttributeSet attributeSet) {
		super(context, attributeSet);
		init(context);
	}

	public CameraView(Context context, AttributeSet attributeSet, int defStyleAttr) {
		super(context, attributeSet, defStyleAttr);
		init(context);
	}

	/**
	 * With the GPU and no required SurfaceView, only the camera is opened; the preview is not
	 * started here.
	 */
	public void start() {
		started = true;
		CameraStrategy strategy = cameraHolder.getStrategy();
		if (!strategy.usesGpu() || cameraHolder.requiresPreviewDisplay()) {
			cameraHolder.setSurfaceHolder(surfaceHolder);
		}
		cameraHolder.open();
		if (!strategy.usesGpu() || cameraHolder.requiresPreviewDisplay()) {
			cameraHolder.startPreview();
		}
		keepScreenOn();
	}

	public void init(Context context) {
		// The context must be an Activity or the cast throws ClassCastException; its window
		// carries the keep-screen-on flag.
		activity = (Activity) context;
	}

	public final boolean isStarted() {
		return started;
	}

	public void stop() {
		started = false;
		cameraHolder.release();
		activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public void resume() {
		start();
		// The camera opens before the GL view resumes, and pause reverses that order.
		if (glSurfaceView != null) {
			glSurfaceView.onResume();
		}
	}

	public void pause() {
		if (glSurfaceView != null) {
			glSurfaceView.onPause();
		}
		stop();
	}

	protected void keepScreenOn() {
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	}

	public CameraHolder getCameraHolder() {
		return cameraHolder;
	}
	public GLSurfaceView getGLSurfaceView(){
		return this.glSurfaceView;
	}

	public SurfaceView getSurfaceView(){
		return this.surfaceView;
	}

	@Override
	public void onError(int error, Camera camera) {
	}

	public void setCameraHolder(CameraHolder newCameraHolder) {
		// A null holder is ignored and the current views stay.
		if (newCameraHolder != null) {
			removeAllViews();
			surfaceView = null;
			glSurfaceView = null;
			
			cameraHolder = newCameraHolder;


			// The holder's orientation is fixed from the display rotation at the time of this
			// call.
			int displayRotation = CameraRotationUtils.getDisplayRotation(activity);
			cameraHolder.setOrientation(displayRotation);

			CameraStrategy strategy = cameraHolder.getStrategy();
			if (!strategy.usesGpu() || cameraHolder.requiresPreviewDisplay()) {
				surfaceView = new SurfaceView(activity);
				surfaceHolder = surfaceView.getHolder();
				surfaceHolder.addCallback(new SurfaceCallbackImpl(this));
				surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
				addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}
			if(strategy.usesGpu()){
				 glSurfaceView = new GLSurfaceView(activity);
				 addView(glSurfaceView,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
			}

		}
	}
}
