// Stand-in for the native part of com.renvozo.core.processor.RemoveBlackEyeProcessor
// (libeffect_core, which cannot be had): the proprietary dark-circle removal answers success and
// leaves the pixels.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.RemoveBlackEyeProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RemoveBlackEyeProcessor.class)
public class ShadowRemoveBlackEyeProcessor {

    @Implementation
    protected static boolean nativeRemoveBlackEye(int nativeBitmap, Bitmap mask) {
        return true;
    }

    @Implementation
    protected static boolean nativeRemoveBlackEye_bitmap(Bitmap bmpInput, Bitmap mask) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoRemoveBlackEye(int nativeBitmap, int ptrFace, int ptrPoint, float intensity) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoRemoveBlackEye_bitmap(Bitmap bmpInput, int ptrFace, int ptrPoint, float intensity) {
        return true;
    }
}
