// Stand-in for the native part of com.renvozo.core.processor.EyeZoomProcessor (libeffect_core,
// which cannot be had): the proprietary eye effect answers success and leaves the pixels.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.EyeZoomProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(EyeZoomProcessor.class)
public class ShadowEyeZoomProcessor {

    @Implementation
    protected static boolean nativeAutoZoomEye_bitmap(Bitmap bitmap, int mInterPoint, float level) {
        return true;
    }

    @Implementation
    protected static boolean nativeAutoZoomEye(int bitmap, int mInterPoint, float level) {
        return true;
    }
}
