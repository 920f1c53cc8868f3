// Stand-in for the native part of com.renvozo.core.processor.RemoveSpotsProcessor (libeffect_core,
// which cannot be had): the proprietary blemish removal answers success and leaves the pixels.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.RemoveSpotsProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(RemoveSpotsProcessor.class)
public class ShadowRemoveSpotsProcessor {

    @Implementation
    protected static boolean nativeRemoveSpots(int nativeBitmap, Bitmap srcBitmap, int radius, int threshold) {
        return true;
    }

    @Implementation
    protected static boolean nativeRemoveSpots_bitmap(Bitmap efectBmp, Bitmap bmpInput, int radius, int threshold) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoRemoveSpots(int nativeBitmap, int ptrFace, int ptrPoint) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoRemoveSpots_bitmap(Bitmap inputImg, int ptrFace, int ptrPoint) {
        return true;
    }
}
