/*
 * Receives the camera holder's events and turns them into fragment state and layout. Orientation
 * readings schedule refocusing. An open result is passed to CameraErrorRunnable on the handler. A
 * started preview installs a frame callback for gpuImage, and a stopped one clears previewStarted.
 * Size changes lay out the preview and the bottom bar, and flash changes swap the flash icon.
 */
package com.elrovio.camera;

import android.hardware.Camera;
import android.view.Display;
import android.widget.RelativeLayout;

import com.elrovio.beautyplusair.R;
import com.elrovio.utils.DimenUtils;
import com.elrovio.utils.ToastUtils;
import com.draverio.camera.CameraEventListener;
import com.draverio.camera.CameraHolder;

/**
 * 实现相机一些状态的回调
 */
class CameraEventHandler implements CameraEventListener {

    private int lastOrientation;
    final CameraFragment fragment;

    CameraEventHandler(CameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCameraOpening() {
    }

    @Override
    public void onFocusSuccess() {
    }

    @Override
    public void onFocusFail() {
    }

    @Override
    public void onFocusStart() {
    }

    @Override
    public void onOrientationChanged(int orientation) {
        if (fragment.canFocus()) {
            // Outside IDLE any pending refocus is cancelled and the reading is dropped, leaving
            // lastOrientation unchanged.
            if (!CameraHolder.CameraState.IDLE.equals(fragment.cameraHolder.getState())) {
                fragment.handler.removeCallbacks(fragment.focusRunnable);
                return;
            }

            int old = lastOrientation;
            lastOrientation = orientation;
            // 方向变化足够大时重新对焦
            if (old == -1 || Math.abs(old - orientation) >= 5) {
                // Each large change cancels and reposts the focus task, so it runs only after
                // readings have settled for 500 ms. Example: last 90, new 93 differ by 3, so
                // nothing is scheduled, but 93 is still stored, so drift under 5 degrees per
                // reading never refocuses.
                fragment.handler.removeCallbacks(fragment.focusRunnable);
                fragment.handler.postDelayed(fragment.focusRunnable, 500);
            }
        }
    }

    @Override
    public void onCameraOpened(Exception error) {
        // The open result goes to the fragment's handler, and CameraErrorRunnable touches views
        // from there.
        fragment.handler.post(new CameraErrorRunnable(this, error));
    }

    @Override
    public void onCameraError(Exception error) {
        if (error != null) {
            ToastUtils.showOrUpdateToastAtBottomInt(fragment.activity, R.string.camera_error);
        }
    }

    @Override
    public void onPreviewStarted() {
        if (fragment.cameraCallback.isPreviewCallbackEnabled() && fragment.cameraHolder.isPreviewing()) {
            // The preview size is read now and kept by PreviewFrameCallback for every frame.
            fragment.cameraHolder.setPreviewCallback(new PreviewFrameCallback(this, fragment.cameraCallback.getPreviewSize()));
        }
    }

    @Override
    public void onPreviewStopped() {
        // Cleared so that the next started preview sets it again when frames arrive.
        fragment.previewStarted = false;
        if (fragment.gpuImage != null) {
            fragment.gpuImage.onPreviewStopped();
        }
    }

    @Override
    public void onPreviewSizeChanged(int previewWidth, int previewHeight){
        // 重新设置预览View的大小,使得预览图片是按照宽度适配的
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) fragment.cameraView.getLayoutParams();
        Display display = fragment.activity.getWindowManager().getDefaultDisplay();
        lp.width = display.getWidth();
        // previewWidth is treated as the long side. Example: a 1080x1920 screen and a 1280x960
        // preview give 1080*1280/960 = 1440. A result taller than the screen gets a negative
        // bottom margin.
        lp.height = display.getWidth() * previewWidth / previewHeight;
        if (lp.height > display.getHeight()) {
            lp.bottomMargin = display.getHeight() - lp.height;
        }
        fragment.cameraView.setLayoutParams(lp);

        int bottomTop = display.getWidth() * previewWidth / previewHeight;
        // 底部布局的高度，至少占据屏幕底边120dp的高度
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fragment.bottomLayout.getLayoutParams();
        // Example, continued: at density 3 the floor is 360, and 1920-1440 = 480 exceeds it, so
        // the bar is 480 high and photoRate = 1080/1440 = 0.75.
        params.height = (int) (120.0F * DimenUtils.getDensity(fragment.activity));
        if (display.getHeight() - bottomTop > params.height) {
            params.height = display.getHeight() - bottomTop;
        }
        fragment.bottomLayout.setLayoutParams(params);

        int width = display.getWidth();
        int height = display.getHeight() - params.height;
        fragment.photoRate = (float) width / height;
    }

    @Override
    public void onFlashModeChanged(String flash) {
        fragment.flashMode = flash;
        // flashMode is stored first so FlashModeRunnable can apply it again. Any mode but on or
        // auto, null included, shows the off icon.
        if (Camera.Parameters.FLASH_MODE_ON.equals(flash)) {
            fragment.flashButton.setImageResource(R.drawable.bg_camera_flash_on);
        } else if (Camera.Parameters.FLASH_MODE_AUTO.equals(flash)) {
            fragment.flashButton.setImageResource(R.drawable.bg_camera_flash_auto);
        } else {
            fragment.flashButton.setImageResource(R.drawable.bg_camera_flash_off);
        }
    }
}
