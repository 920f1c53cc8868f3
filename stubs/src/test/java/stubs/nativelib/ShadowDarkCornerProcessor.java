// Stand-in for the native part of com.renvozo.core.processor.DarkCornerProcessor (libeffect_core,
// which cannot be had): the vignette textures are the engine's; it answers success and leaves the
// pixels.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.DarkCornerProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(DarkCornerProcessor.class)
public class ShadowDarkCornerProcessor {

    @Implementation
    protected static boolean nativeDarkCorner(int bitmap, String res_path, String blend_path, float alpha) {
        return true;
    }

    @Implementation
    protected static boolean nativeDarkCorner_bitmap(Bitmap bitmap, String res_path, String blend_path, float alpha) {
        return true;
    }
}
