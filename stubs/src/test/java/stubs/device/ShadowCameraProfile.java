// Stand-in for the phone's camera media profiles behind android.media.CameraProfile (read through
// native code there): JPEG quality levels low, medium and high of 70, 85 and 95.
package stubs.device;

import android.media.CameraProfile;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(CameraProfile.class)
public class ShadowCameraProfile {
    private static final int[] QUALITY_LEVELS = {70, 85, 95};

    @Implementation
    protected static int native_get_num_image_encoding_quality_levels(int cameraId) {
        return QUALITY_LEVELS.length;
    }

    @Implementation
    protected static int native_get_image_encoding_quality_level(int cameraId, int index) {
        return QUALITY_LEVELS[index];
    }
}
