// Stand-in for the native part of com.renvozo.core.processor.EyeBrightProcessor (libeffect_core,
// which cannot be had): the proprietary eye effect answers success and leaves the pixels.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.EyeBrightProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(EyeBrightProcessor.class)
public class ShadowEyeBrightProcessor {

    @Implementation
    protected static boolean nativeAutoBrightEye(int bitmap, int mFaceData, int mInterPoint, float level) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoBrightEye_bitmap(Bitmap bitmap, int mFaceData, int mInterPoint, float level) {
        return true;
    }

    @Implementation
    protected static boolean nativeBrightEye_bitmap(Bitmap bitmap, int intensity, int radius) {
        return true;
    }

    @Implementation
    protected static boolean nativeBrightEye(int bitmap, int intensity, int radius) {
        return true;
    }
}
