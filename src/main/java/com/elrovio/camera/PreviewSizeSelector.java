/*
 * As a CameraStrategy, picks the camera's preview size and picture size as one pair. The pair is
 * computed on the first getPreviewSize or getPictureSize call and then kept. computeSizes pairs
 * each preview with the picture of the closest aspect ratio. It then tries three passes, each
 * looser than the last, and falls back to the first pair.
 */
package com.elrovio.camera;

import android.hardware.Camera;
import android.view.Display;

import com.elrovio.utils.AppConfig;
import com.elrovio.utils.DimenUtils;
import com.draverio.camera.CameraStrategy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PreviewSizeSelector extends CameraStrategy {
    final CameraFragment fragment;
    Camera.Size previewSize;
    Camera.Size pictureSize;


    public PreviewSizeSelector(CameraFragment fragment) {
        previewSize = null;
        pictureSize = null;
        this.fragment = fragment;
    }

    public void computeSizes() {
        List<Camera.Size> previews = fragment.cameraHolder.getSupportedPreviewSizes();
        // With no preview or picture sizes both fields stay null, and each getter runs
        // computeSizes again on its next call.
        if (previews == null || previews.isEmpty()) {
            return;
        }
        List<Camera.Size> pictures = fragment.cameraHolder.getSupportedPictureSizes();
        if (pictures == null || pictures.isEmpty()) {
            return;
        }
        Comparator<Camera.Size> c = new SizeComparator(this);
        // Both lists are sorted with SizeComparator, so each pass below meets the pairs in that
        // order.
        Collections.sort(previews, c);
        Collections.sort(pictures, c);
        List<Camera.Size[]> sizes = new ArrayList<Camera.Size[]>();
        // 为每个预览尺寸找比例最接近的图片尺寸
        for (Camera.Size size : previews) {
            // Ratios are height over width. An exact match ends the inner search; otherwise the
            // closest ratio so far is kept. Since pictures is not empty, every preview gets a
            // pair.
            float rate = (float) size.height / size.width;
            Camera.Size s = null;
            for (Camera.Size pictureSize : pictures) {
                float rate1 = (float) pictureSize.height / pictureSize.width;
                if (rate == rate1) {
                    s = pictureSize;
                    break;
                } else {
                    if (s == null) {
                        s = pictureSize;
                    } else {
                        float currentRate = (float) s.height / s.width;
                        if (Math.abs(rate - currentRate) > Math.abs(rate - rate1)) {
                            s = pictureSize;
                        }
                    }
                }
            }
            if (s != null) {
                sizes.add(new Camera.Size[] { size, s });
            }
        }
        Camera.Size[] result = null;
        Display dm = DimenUtils.getDisplay(fragment.activity);
        // Example: a 1080x1920 screen gives 1080/1440 + 0.01 = 0.76.
        float screenRate = dm.getWidth() / (dm.getHeight() * 0.75F) + 0.01F;

        // Pass 1 takes the first pair that meets every test. The preview must fit the screen on
        // both sides and be close to 4:3, between 0.74 and 0.76. Its ratio must equal the
        // picture's exactly. Example: 640x480 gives 0.75.
        for (Camera.Size[] ss : sizes) {
            float previewRate = (float) ss[0].height / ss[0].width;
            if (ss[0].height <= dm.getWidth() && ss[0].width <= dm.getHeight()) {
                if (previewRate <= 0.76F && previewRate >= 0.74F) {
                    // The output width serves as a minimum picture side; the front camera skips
                    // that limit.
                    if (previewRate == (float) ss[1].height / ss[1].width
                            &&
                            (ss[1].width > fragment.outputWidth || ss[1].height
                                    > fragment.outputWidth || fragment.cameraHolder.isFrontCamera())) {
                        result = ss;
                        break;
                    }
                }
            }
        }
        if (result == null) {
            // Pass 2 considers pairs whose ratio is at most screenRate, whose preview and picture
            // ratios match exactly, and whose preview fits on at least one side. Among them the
            // largest picture area wins.
            for (Camera.Size[] ss : sizes) {
                float previewRate = (float) ss[0].height / ss[0].width;
                // 保证预览不变形，预览和图片的比例一致，且高宽不同时超出屏幕
                if (previewRate <= screenRate && previewRate == (float) ss[1].height / ss[1].width
                        && (ss[0].height <= dm.getWidth() || ss[0].width <= dm.getHeight())) {
                    if (result == null || result[1].height * result[1].width < ss[1].height
                            * ss[1].width) {
                        result = ss;
                    }
                }
            }
        }
        if (result == null) {
            // Pass 3 drops the screen tests and takes the largest picture area among pairs whose
            // ratios match exactly.
            for (Camera.Size[] ss : sizes) {
                if ((float) ss[0].height / ss[0].width == (float)
                        ss[1].height / ss[1].width && (result == null || result[1].height * result[1].width < ss[1].height * ss[1].width)) {
                    result = ss;
                }
            }
        }
        if (result == null) {
            // The last resort is the first pair, whose ratios may differ; sizes is never empty at
            // this point.
            result = sizes.get(0);
        }
        this.previewSize = result[0];
        this.pictureSize = result[1];
    }

    @Override
    public int getCameraType() {
        return fragment.cameraType;
    }

    @Override
    public Camera.Size getPreviewSize() {
        if (previewSize == null) {
            computeSizes();
        }
        return previewSize;
    }

    @Override
    public Camera.Size getPictureSize() {
        if (pictureSize == null) {
            computeSizes();
        }
        return pictureSize;
    }

    @Override
    public boolean isPreviewCallbackEnabled() {
        // Always true, so CameraEventHandler installs a PreviewFrameCallback whenever the preview
        // is running.
        return true;
    }

    @Override
    public boolean isSilent() {
        // Silent exactly when the sound-effect setting is off.
        return !AppConfig.isSoundEffect(fragment.activity);
    }

}
