/*
 * Wraps one android.hardware.Camera and keeps a cached Camera.Parameters copy that most setters
 * change, push with setParameters and re-read, so the cache holds what the driver accepted. A
 * CameraState field gates the work: open leaves PREVIEW_STOPPED, startPreview moves to IDLE, and
 * autoFocus, takePicture and setFlashMode run only from IDLE and move to a busy state. Helpers
 * posted on a main-looper handler return FOCUSING and SETTING_PARAMETERS to IDLE. Settings come
 * from a CameraStrategy and events go to an optional CameraStateListener. The expected order is
 * strategy, listener and surface first, then open, startPreview, the operations, stopPreview and
 * release.
 */
package com.draverio.camera;

import android.annotation.SuppressLint;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.media.CameraProfile;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class CameraHolder implements Camera.ErrorCallback {
	/**
	 * Declaration order matters: isPreviewing counts IDLE and every constant after it as
	 * previewing, so a new busy state belongs after IDLE and a new non-preview state before it.
	 */
	public static enum CameraState {
		DISABLED,
		OPEN_FAILED,
		CLOSED,
		PREVIEW_STOPPED,
		IDLE,
		FOCUSING,
		TAKING_PICTURES,
		SETTING_PARAMETERS;
	}

	/**
	 * Starts as DISABLED; startPreview refuses DISABLED, OPEN_FAILED, CLOSED and IDLE, so only a
	 * successful open makes it usable.
	 */
	protected CameraState state = CameraState.DISABLED;
	/**
	 * Id of the camera last opened; it changes only after Camera.open succeeds, and open compares
	 * it with the strategy's id to decide whether to release first.
	 */
	protected int cameraId = 0;
	protected Camera camera;
	/**
	 * Null until the first successful open; getters that check for null return null or -1 before
	 * then.
	 */
	protected Camera.Parameters parameters;
	protected CameraStrategy strategy = new DefaultCameraStrategy();
	protected CameraStateListener listener;
	protected SurfaceHolder surfaceHolder;

	private Context context;

	private OrientationListener orientationListener;
	private boolean focusAreasSupported = false;
	private boolean meteringAreasSupported = false;
	private boolean aeLockSupported = false;
	private boolean awbLockSupported = false;
	private boolean autoFocusSupported = false;
	private boolean flashSupported = false;

	/**
	 * orientation is the display rotation from CameraView or the strategy, displayOrientation is
	 * derived from it, and deviceOrientation is fed by OrientationListener.
	 */
	private int orientation = 0;
	private int displayOrientation = 0;
	protected int deviceOrientation = 0;

	/**
	 * Bound to the main looper, so focus timeouts, focus resets, the delayed flash setter, picture
	 * rotation and the delayed preview restart all run on the main thread.
	 */
	protected Handler handler = new Handler(Looper.getMainLooper());

	final PreviewCallbackImpl previewCallback;

	private final ShutterCallbackImpl shutterCallback = new ShutterCallbackImpl(this);
	private final PostviewCallbackImpl postviewCallback = new PostviewCallbackImpl(this);
	private final RawCallbackImpl rawCallback = new RawCallbackImpl(this);
	/**
	 * A single wrapper is reused for every focus request; autoFocus resets its callback and
	 * completed flag each time.
	 */
	private final AutoFocusCallbackWrapper autoFocusCallback = new AutoFocusCallbackWrapper(this);
	private final CameraSurfaceHelper surfaceHelper = new CameraSurfaceHelper(this);

	/**
	 * Set by takePicture when the strategy captures from preview frames; nothing in this class
	 * clears it.
	 */
	boolean pendingShutter = false;

	/**
	 * The orientation listener is enabled at construction, so deviceOrientation tracks the device
	 * before any camera is opened.
	 */
	public CameraHolder(Context context) {
		previewCallback = new PreviewCallbackImpl(this);
		this.context = context;
		orientationListener = new OrientationListener(this, this.context);
		orientationListener.enable();
	}
	
	public CameraStrategy getStrategy() {
		return strategy;
	}

	/**
	 * Returns the current state of the camera holder.
	 * 
	 * @see CameraState
	 */
	public CameraState getState() {
		return state;
	}

	/**
	 * True from a started preview until it is stopped or the camera closes, whatever the camera
	 * is busy with meanwhile.
	 */
	public boolean isPreviewing() {
		return camera != null && state.compareTo(CameraState.IDLE) >= 0;
	}

	/**
	 * Calls cancelAutoFocus except on the listed models; exceptions are only printed, so callers
	 * such as stopPreview and the focus result path carry on.
	 */
	public void cancelAutoFocusSafely() {
		if (camera != null) {
			// Auto focus is not cancelled on these models
			if (!"GT-I8262D".equalsIgnoreCase(Build.MODEL) && !"GT-S7562".equalsIgnoreCase(Build.MODEL) && !"Nexus 5".equalsIgnoreCase(Build.MODEL)) {
				try {
					camera.cancelAutoFocus();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@SuppressLint("NewApi")
	protected void applyParameters() {
		// Picks the highest supported preview frame rate, e.g. a list of 15, 24 and 30 gives 30;
		// skipped when the driver reports no list.
		List<Integer> frameRates = parameters.getSupportedPreviewFrameRates();
		if (frameRates != null) {
			parameters.setPreviewFrameRate(Collections.max(frameRates));
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			parameters.setRecordingHint(false);
		}

		// Stabilization is switched off only where the driver advertises it through this raw key.
		if ("true".equals(parameters.get("video-stabilization-supported"))) {
			parameters.set("video-stabilization", "false");
		}

		// KEEP_ORIENTATION leaves the fields as they are. setDisplayOrientation only stores the
		// value that getPreviewRotation reports; the camera itself was turned in configureDisplay.
		if (strategy.getDisplayOrientation() != CameraStrategy.KEEP_ORIENTATION) setDisplayOrientation(strategy.getDisplayOrientation());
		if (strategy.getOrientation() != CameraStrategy.KEEP_ORIENTATION) setOrientation(strategy.getOrientation());

		parameters.setJpegQuality(CameraProfile.getJpegEncodingQualityParameter(cameraId, CameraProfile.QUALITY_HIGH));

		parameters.setPictureFormat(ImageFormat.JPEG);
		parameters.setPreviewFormat(ImageFormat.NV21);

		// Apply then re-read, so the focus-mode check below and every later setter work from the
		// values the driver kept.
		camera.setParameters(parameters);
		parameters = camera.getParameters();

		// The try keeps a failure in this focus step from failing the whole open.
		try {
			if (Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE.equals(parameters.getFocusMode())) {
				cancelAutoFocusSafely();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The field is nulled and nothing here recreates it, so orientation tracking cannot be
	 * switched back on for this holder.
	 */
	public void disableOrientationListener() {
		if (orientationListener != null) {
			orientationListener.disable();
			orientationListener = null;
		}
	}

	/**
	 * True for a fixed list of models; CameraView and configureDisplay then create and attach a
	 * SurfaceView preview even when the strategy uses the GPU.
	 */
	public boolean requiresPreviewDisplay() {
		// Models that need the SurfaceView preview even in GPU mode
		return "XT910".equalsIgnoreCase(Build.MODEL) || "Galaxy Nexus".equalsIgnoreCase(Build.MODEL) || "KFSOWI".equalsIgnoreCase(Build.MODEL) || "KFAPWI".equalsIgnoreCase(Build.MODEL)
				|| "KFTT".equalsIgnoreCase(Build.MODEL) || "KFTHWI".equalsIgnoreCase(Build.MODEL) || "GT-I9260".equalsIgnoreCase(Build.MODEL)
				|| "HTC T329t".equalsIgnoreCase(Build.MODEL) || "U9500".equalsIgnoreCase(Build.MODEL) || "ZTE N983".equalsIgnoreCase(Build.MODEL);
	}

	public Camera getCamera() {
		return camera;
	}

	public void setOrientation(int newOrientation) {
		orientation = newOrientation;
	}

	/**
	 * Ignored when the texture or the camera is null; failures are printed, not thrown.
	 */
	public void setPreviewTexture(SurfaceTexture texture) {
		if (texture != null && camera != null) {
			try {
				camera.setPreviewTexture(texture);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs only from IDLE, so a focus request during capture, a flash change or another focus is
	 * dropped. If the camera gives no result within 2000 ms, the wrapper's run reports a failed
	 * focus.
	 */
	public void autoFocus(Camera.AutoFocusCallback callback) {
		if (camera != null && CameraState.IDLE.equals(state)) {
			state = CameraState.FOCUSING;
			autoFocusCallback.setCallback(callback);
			autoFocusCallback.setCompleted(false);
			camera.autoFocus(autoFocusCallback);
			handler.postDelayed(autoFocusCallback, 2000);
		}
	}

	public void setPreviewCallback(Camera.PreviewCallback callback) {
		previewCallback.setCallback(callback);
	}

	/**
	 * Null and a size equal to the current one are ignored; Camera.Size equality compares width
	 * and height.
	 */
	public void setPictureSize(Camera.Size size) {
		if (size != null && !size.equals(parameters.getPictureSize())) {
			parameters.setPictureSize(size.width, size.height);
			camera.setParameters(parameters);
			parameters = camera.getParameters();
		}
	}

	public void setSurfaceHolder(SurfaceHolder newSurfaceHolder) {
		surfaceHolder = newSurfaceHolder;
	}

	public void setStrategy(CameraStrategy newStrategy) {
		strategy = newStrategy;
	}

	public void setListener(CameraStateListener newListener) {
		listener = newListener;
	}

	/**
	 * Preview frames reach the GPU as NV21 buffers through the preview callback (rather than
	 * through a SurfaceTexture) when the strategy asks for them.
	 */
	public boolean isYuvPreview() {
		return strategy.isPreviewCallbackEnabled();
	}

	/**
	 * Only from IDLE. The state then stays TAKING_PICTURES in this class; startPreview accepts
	 * that state and stops the preview before restarting.
	 */
	public void takePicture(PhotoCallback photoCallback) {
		if (camera != null && CameraState.IDLE.equals(state)) {
			state = CameraState.TAKING_PICTURES;

			// The picture rotation for the current deviceOrientation is written and applied before
			// either capture path starts.
			CameraRotationUtils.applyPictureRotation(parameters, cameraId, deviceOrientation);
			camera.setParameters(parameters);
			// Capture from preview hands the photo callback to the preview callback and raises
			// pendingShutter; otherwise frames are detached and a real capture starts.
			if (strategy.capturesFromPreview()) {
				previewCallback.setPhotoCallback(photoCallback);
				pendingShutter = true;
			} else {
				camera.setPreviewCallback(null);
				// No shutter callback is passed when the strategy silences the shutter. The
				// wrapper keeps deviceOrientation as of this call, so turning the device during
				// capture does not change the result's rotation.
				camera.takePicture(strategy.isShutterSilenced() ? null : this.shutterCallback, this.rawCallback, this.postviewCallback, new PictureCallbackWrapper(this, deviceOrientation, photoCallback));
			}
		}

	}

	/**
	 * Needs the focus-area flag from readSupportedFeatures and a non-null list; on one listed
	 * model the same areas also become the metering areas.
	 */
	public void setFocusAreas(List<Camera.Area> areas) {
		if (focusAreasSupported && areas != null) {
			if ("Meitu M4".equalsIgnoreCase(Build.MODEL)) {
				parameters.setMeteringAreas(areas);
			}
			parameters.setFocusAreas(areas);
			camera.setParameters(parameters);
			parameters = camera.getParameters();
		}
	}

	/**
	 * A null or empty mode is reported as unsupported without reading parameters.
	 */
	public boolean isFlashModeSupported(String flashMode) {
		return TextUtils.isEmpty(flashMode) ? false : isSupported(flashMode, parameters.getSupportedFlashModes());
	}

	/**
	 * Exact, case-sensitive membership; a null list means nothing is supported.
	 */
	public boolean isSupported(String value, List<String> supportedValues) {
		return supportedValues != null && supportedValues.indexOf(value) >= 0;
	}

	public int getCameraId() {
		return cameraId;
	}

	public void setDisplayOrientation(int newDisplayOrientation) {
		displayOrientation = newDisplayOrientation;
	}

	/**
	 * With null nothing changes and the listener just hears the current size. Otherwise the size
	 * is applied if it differs, and the listener hears the re-read size, i.e. what the camera
	 * kept.
	 */
	public void setPreviewSize(Camera.Size size) {
		if (size == null) {
			if (listener != null) {
				Camera.Size previewSizeParam = parameters.getPreviewSize();
				listener.onPreviewSizeChanged(previewSizeParam.width, previewSizeParam.height);
			}
		} else {
			if (!size.equals(parameters.getPreviewSize())) {
				parameters.setPreviewSize(size.width, size.height);
				camera.setParameters(parameters);
				parameters = camera.getParameters();
			}

			if (listener != null) {
				Camera.Size previewSizeParam = parameters.getPreviewSize();
				listener.onPreviewSizeChanged(previewSizeParam.width, previewSizeParam.height);
			}
		}
	}

	/**
	 * The holder is stored even without a camera, so a later open attaches it through
	 * configureDisplay.
	 */
	protected void setPreviewDisplay(SurfaceHolder holder) {
		surfaceHolder = holder;
		if (camera != null) {
			try {
				camera.setPreviewDisplay(surfaceHolder);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ignored unless a camera is open, the state is IDLE, the mode is supported and it differs
	 * from the current mode.
	 */
	public void setFlashMode(String flashMode) {
		if (camera != null && CameraState.IDLE.equals(state) && isSupported(flashMode, parameters.getSupportedFlashModes()) && !parameters.getFlashMode().equals(flashMode)) {
			state = CameraState.SETTING_PARAMETERS;
			if (!Camera.Parameters.FLASH_MODE_OFF.equals(flashMode)) {
				// Switch flash off first, the requested mode is applied after a short delay
				parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
				camera.setParameters(parameters);
				parameters = camera.getParameters();
				// The state stays SETTING_PARAMETERS for these 50 ms, so IDLE-only calls are
				// refused until FlashModeSetter sets IDLE and notifies the listener.
				handler.postDelayed(new FlashModeSetter(this, flashMode), 50);
			} else {
				// On failure the cache is re-read, so the listener hears the mode the camera
				// actually kept.
				try {
					parameters.setFlashMode(flashMode);
					camera.setParameters(parameters);
					parameters = camera.getParameters();
				} catch (Exception e) {
					e.printStackTrace();
					parameters = camera.getParameters();
				}
				state = CameraState.IDLE;
				if (listener != null) {
					listener.onFlashModeChanged(parameters.getFlashMode());
				}
			}
		}
	}

	public void setMeteringAreas(List<Camera.Area> areas) {
		if (meteringAreasSupported && areas != null) {
			parameters.setMeteringAreas(areas);
			camera.setParameters(parameters);
			parameters = camera.getParameters();
		}
	}

	/**
	 * Accepts 0 through getMaxZoom inclusive; e.g. with a maximum of 30, a value of 30 is applied
	 * while 31 and -1 are ignored.
	 */
	public void setZoom(int zoom) {
		if (parameters.isZoomSupported() && parameters.getMaxZoom() >= zoom && zoom >= 0) {
			parameters.setZoom(zoom);
			camera.setParameters(parameters);
			parameters = camera.getParameters();
		}
	}

	public void setSceneMode(String sceneMode) {
		if (isSupported(sceneMode, parameters.getSupportedSceneModes())) {
			parameters.setSceneMode(sceneMode);
			camera.setParameters(parameters);
			parameters = camera.getParameters();
		}
	}

	/**
	 * Compares the id with the front-facing constant, 1, rather than querying CameraInfo; the id
	 * keeps its value after release.
	 */
	public boolean isFrontCamera() {
		return cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT;
	}

	@android.annotation.SuppressLint("NewApi")
	public void open() {
		// An open camera with a different id is released first; the same id with a live camera
		// takes the reconnect path below.
		int localCameraId = strategy.getCameraId();
		if (camera != null && cameraId != localCameraId) {
			release();
		}
		Exception error = null;
		if (listener != null) {
			listener.onCameraOpening();
		}
		boolean cameraEnabled = false;
		// Before API 14 the device-policy camera switch is not queried and the camera counts as
		// enabled.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			cameraEnabled = !((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).getCameraDisabled(null);
		} else {
			cameraEnabled = true;
		}
		if (cameraEnabled) {
			try {
				// A fresh open records the id only after Camera.open succeeds; a reconnect pushes
				// the cached parameters back to the camera.
				if (camera == null) {
					camera = Camera.open(localCameraId);
					parameters = camera.getParameters();
					cameraId = localCameraId;
				} else {
					camera.reconnect();
					camera.setParameters(parameters);
				}
				// Order matters: features come from the fresh parameters, configureDisplay runs
				// before applyParameters, and the sizes go last so the listener hears the final
				// preview size.
				this.readSupportedFeatures();
				camera.setErrorCallback(this);
				configureDisplay();
				applyParameters();
				setPictureSize(strategy.getPictureSize());
				setPreviewSize(strategy.getPreviewSize());
				// On DOOV_D920 the preview callback is attached later by startPreview()
				if (!Build.MODEL.equals("DOOV_D920")) {
					camera.setPreviewCallback(previewCallback);
				}
				// Success leaves PREVIEW_STOPPED; startPreview is still needed to reach IDLE.
				state = CameraState.PREVIEW_STOPPED;
			} catch (Exception e) {
				// Any failure in the sequence gives OPEN_FAILED; a camera object obtained before
				// the failure stays assigned.
				error = e;
				e.printStackTrace();
				state = CameraState.OPEN_FAILED;
			}
		} else {
			error = new Exception("camera is disabled!");
			state = CameraState.DISABLED;
		}
		Log.v("CameraHolder", "exception = " + error);
		// The listener hears onCameraOpened on every path, with null on success and the exception
		// otherwise.
		if (listener != null) {
			listener.onCameraOpened(error);
		}
	}

    /**
     * Both bounds are inclusive and values outside them are ignored. Only the cached parameters
     * change here; a later call that applies them carries the value to the camera.
     */
    public void setExposureCompensation(int compensation) {
        int maxCompensation = parameters.getMaxExposureCompensation();
        if(compensation >= parameters.getMinExposureCompensation() && compensation <= maxCompensation) {
            parameters.setExposureCompensation(compensation);
        }
    }
	
	public void setWhiteBalance(String whiteBalance) {
		if (isSupported(whiteBalance, parameters.getSupportedWhiteBalance())) {
			parameters.setWhiteBalance(whiteBalance);
			camera.setParameters(parameters);
			parameters = camera.getParameters();
		}
	}

	@SuppressLint("NewApi")
	protected void readSupportedFeatures() {
		if (camera != null) {
			autoFocusSupported = isSupported(Camera.Parameters.FOCUS_MODE_AUTO, parameters.getSupportedFocusModes());
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				focusAreasSupported = parameters.getMaxNumFocusAreas() > 0 && autoFocusSupported;
				meteringAreasSupported = parameters.getMaxNumMeteringAreas() > 0;
				aeLockSupported = parameters.isAutoExposureLockSupported();
				awbLockSupported = parameters.isAutoWhiteBalanceLockSupported();

				// Metering areas are forced off for fixed model lists: one list for camera id 1
				// and one for every other id.
				if (meteringAreasSupported) {
					if (1 == cameraId) {
						if ("Lenovo A788t".equalsIgnoreCase(Build.MODEL) || "Meitu M4".equalsIgnoreCase(Build.MODEL) || "M355".equalsIgnoreCase(Build.MODEL) || "SM-G7102".equalsIgnoreCase(Build.MODEL)
								|| "U707T".equalsIgnoreCase(Build.MODEL) || "Coolpad 8720L".equalsIgnoreCase(Build.MODEL) || "FJL21".equalsIgnoreCase(Build.MODEL) || "MeituM2".equalsIgnoreCase(Build.MODEL) || "MK150".equalsIgnoreCase(Build.MODEL)) {
							meteringAreasSupported = false;
						}
					} else {
						if ("U705T".equalsIgnoreCase(Build.MODEL) || "DOOV_D920".equalsIgnoreCase(Build.MODEL) || "Meitu M4".equalsIgnoreCase(Build.MODEL) || "GT-I8552".equalsIgnoreCase(Build.MODEL) || "M355".equalsIgnoreCase(Build.MODEL) || "SM-G7102".equalsIgnoreCase(Build.MODEL)
								|| "U707T".equalsIgnoreCase(Build.MODEL) || "Coolpad 8720L".equalsIgnoreCase(Build.MODEL) || "GT-I8262D".equalsIgnoreCase(Build.MODEL) || "FJL21".equalsIgnoreCase(Build.MODEL) || "MeituM2".equalsIgnoreCase(Build.MODEL) || "MeituM2".equalsIgnoreCase(Build.MODEL)
								|| "SM-G900H".equalsIgnoreCase(Build.MODEL)) {
							meteringAreasSupported = false;
						}
					}
				}

			}
			// Flash counts as supported only when some preferred mode and also the off mode appear
			// in the driver's list. For example, preferring torch with off and on listed gives
			// false, and with off and torch listed gives true. A null or empty preference list
			// leaves it false.
			String[] preferredFlashModes = strategy.getPreferredFlashModes();
			flashSupported = false;
			if (preferredFlashModes != null && preferredFlashModes.length > 0) {
				List<String> supportedFlashModes = parameters.getSupportedFlashModes();
				if (supportedFlashModes != null && !supportedFlashModes.isEmpty()) {
					for (String s : strategy.getPreferredFlashModes()) {
						if (isSupported(s, supportedFlashModes)) {
							flashSupported = true;
							break;
						}
					}
					flashSupported = flashSupported && isSupported(Camera.Parameters.FLASH_MODE_OFF, parameters.getSupportedFlashModes());
				}
			}
		}
	}

	public int getDeviceOrientation() {
		return deviceOrientation;
	}

	public int getOrientation() {
		return orientation;
	}

	public int getDisplayOrientation() {
		return displayOrientation;
	}

	/**
	 * The turn for a renderer that mirrors the front camera itself: the display orientation
	 * without the front camera's mirrored count.
	 */
	public int getPreviewRotation() {
		// For example, with the front camera a display orientation of 270 gives 90, 90 gives 270,
		// and 0 stays 0 through the modulo.
		return isFrontCamera() ? (360 - displayOrientation) % 360 : displayOrientation;
	}

	public void startPreview() {
		// Runs only after a successful open and never from IDLE, so a running idle preview is not
		// restarted; from a busy state the preview is stopped first.
		if (camera != null && !CameraState.DISABLED.equals(state) && !CameraState.OPEN_FAILED.equals(state) && !CameraState.CLOSED.equals(state) && !CameraState.IDLE.equals(state)) {
			Log.v("CameraHolder", "startPreview stopPreview start");

			if (!CameraState.PREVIEW_STOPPED.equals(state)) {
				stopPreview();
			}
			Log.v("CameraHolder", "startPreview stopPreview end");
			// (Re)start preview
			Exception error = null;
			if (listener != null) {
				listener.onPreviewStarting();
			}
			try {
				camera.startPreview();

				// On this model the state stays PREVIEW_STOPPED, and isPreviewing stays false,
				// until PreviewRestarter runs 1000 ms later.
				if (Build.MODEL.equals("DOOV_D920")) {
					// Preview callback and idle state are set after a delay
					handler.postDelayed(new PreviewRestarter(this), 1000);
				} else {
					if (null != camera) {
						// stopPreview and takePicture clear the preview callback
						camera.setPreviewCallback(previewCallback);
						state = CameraState.IDLE;
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				error = e;
				state = CameraState.OPEN_FAILED;
			}
			if (listener != null) {
				listener.onPreviewStarted(error);
			}
			if (error != null) {
				release();
			}
		}
	}

	/**
	 * The surface is attached only in SurfaceView mode or on models that need it. The display
	 * orientation is derived by CameraRotationUtils from orientation and the camera id, then
	 * applied to the camera at once.
	 */
	protected void configureDisplay() {
		if (!strategy.usesGpu() || requiresPreviewDisplay()) {
			setPreviewDisplay(surfaceHolder);
		}

		// The strategy's orientation is taken first, so the first open already turns by it.
		if (strategy.getOrientation() != CameraStrategy.KEEP_ORIENTATION) setOrientation(strategy.getOrientation());
		displayOrientation = CameraRotationUtils.computeDisplayOrientation(orientation, cameraId);
		camera.setDisplayOrientation(displayOrientation);
	}

	public int getPreviewFormat() {
		// -1 means no successful open has set parameters yet.
		return parameters == null ? -1 : parameters.getPreviewFormat();
	}

	public boolean isZoomSupported() {
		return parameters.isZoomSupported();
	}

	public int getZoom() {
		// -1 stands for no zoom support, here and in getMaxZoom.
		return parameters.isZoomSupported() ? parameters.getZoom() : -1;
	}

	public int getMaxZoom() {
		return parameters.isZoomSupported() ? parameters.getMaxZoom() : -1;
	}

	public boolean isFocusAreasSupported() {
		return focusAreasSupported;
	}

	@Override
	public void onError(int error, Camera camera) {
	}

	public boolean isAutoFocusSupported() {
		return autoFocusSupported;
	}

	public boolean isFlashSupported() {
		return flashSupported;
	}

	public List<String> getSupportedFlashModes() {
		// Both flash getters return null unless readSupportedFeatures found a usable preferred
		// mode.
		return flashSupported ? parameters.getSupportedFlashModes() : null;
	}

	public String getFlashMode() {
		return flashSupported ? parameters.getFlashMode() : null;
	}

	public boolean isMeteringAreasSupported() {
		return meteringAreasSupported;
	}

	public List<Camera.Size> getSupportedPreviewSizes() {
		return parameters == null ? null : parameters.getSupportedPreviewSizes();
	}

	public Camera.Size getPreviewSize() {
		return parameters == null ? null : parameters.getPreviewSize();
	}

	public List<Camera.Size> getSupportedPictureSizes() {
		return parameters == null ? null : parameters.getSupportedPictureSizes();
	}

	public Camera.Size getPictureSize() {
		return parameters == null ? null : parameters.getPictureSize();
	}

	/**
	 * Each step is guarded on its own, so a failing cancel or stop still ends in PREVIEW_STOPPED
	 * and both listener calls fire.
	 */
	public void stopPreview() {
		if (camera != null) {
			if (listener != null) {
				listener.onPreviewStopping();
			}

			cancelAutoFocusSafely();
			try {
				camera.setPreviewCallback(null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				camera.stopPreview();
			} catch (Exception e) {
				e.printStackTrace();
			}
			state = CameraState.PREVIEW_STOPPED;
			if (listener != null) {
				listener.onPreviewStopped();
			}
		}
	}

	@android.annotation.SuppressLint("NewApi")
	public void release() {
		// Stops the preview, releases the camera, detaches listeners and nulls the field;
		// exceptions are printed and the state still becomes CLOSED with onCameraClosed fired.
		if (null != camera) {
			if (listener != null) {
				listener.onCameraClosing();
			}
			try {
				if (null != camera) {
					stopPreview();
					camera.release();
					camera.setZoomChangeListener(null);
					if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
						camera.setFaceDetectionListener(null);
					}
					camera.setErrorCallback(null);
					camera = null;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			state = CameraState.CLOSED;
			if (listener != null) {
				listener.onCameraClosed();
			}
		}
	}

}
