// Stand-in for the native part of com.renvozo.core.processor.FaceSlimProcessor (libeffect_core,
// which cannot be had): the proprietary slimming warps answer success and leave the pixels.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.FaceSlimProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FaceSlimProcessor.class)
public class ShadowFaceSlimProcessor {

    @Implementation
    protected static boolean nativeAutoSlimFace_bitmap(Bitmap bitmap, int mInterPoint, float level) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoSlimFace(int bitmap, int mInterPoint, float level) {
        return true;
    }

    @Implementation
    protected static boolean nativeSlimFace_bitmap(Bitmap bitmap, float centerX, float centerY, float forceX,
            float forceY, float intensity, float radius) {
        return true;
    }

    @Implementation
    protected static boolean nativeSlimFace(int bitmap, float centerX, float centerY, float forceX, float forceY,
            float intensity, float radius) {
        return true;
    }
}
