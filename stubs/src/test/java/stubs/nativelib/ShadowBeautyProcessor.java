// Stand-in for the native part of com.renvozo.core.processor.BeautyProcessor (libeffect_core, which
// cannot be had): the proprietary skin effects answer success and leave the pixels.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.BeautyProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BeautyProcessor.class)
public class ShadowBeautyProcessor {

    @Implementation
    protected static boolean nativeSimpleBeauty_Bitmap(Bitmap inOutImage, int level) {
        return true;
    }

    @Implementation
    protected static boolean nativeSimpleBeauty(int nativeInstance, int level) {
        return true;
    }

    @Implementation
    protected static boolean nativeSimpleBeautyExt_Bitmap(Bitmap inOutImage, int type, int level, float strengh, float contrast) {
        return true;
    }

    @Implementation
    protected static boolean nativeSimpleBeautyExt(int nativeInstance, int type, int level, float strengh, float contrast) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoContrast_bitmap(Bitmap inOutImage, float strengh) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoContrast(int nativeInstance, float strengh) {
        return true;
    }

    @Implementation
    protected static boolean nativeSkinBeauty_bitmap(Bitmap inOutImage, int faceInstance, int inData, boolean fullFace, float smooth, int mode) {
        return true;
    }

    @Implementation
    protected static boolean nativeSkinBeauty(int imageInstance, int faceInstance, int inData, boolean fullFace, float smooth, int mode) {
        return true;
    }

    @Implementation
    protected static boolean nativeSkinColorAdjust(int imageInstance, float level) {
        return true;
    }
}
