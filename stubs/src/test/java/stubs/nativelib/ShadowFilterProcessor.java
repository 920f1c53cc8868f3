// Stand-in for the native part of com.renvozo.core.processor.FilterProcessor (libeffect_core, which
// cannot be had): the numbered, LUT and online filters are the engine's; they answer success
// (STATE_RENDER_OK for the online ones) and leave the pixels.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.FilterProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(FilterProcessor.class)
public class ShadowFilterProcessor {

    @Implementation
    protected static boolean nativeRenderBitmap(Bitmap bitmap, int faceHandle, int nInterType, int nRandomlizeID, float fAlpha) {
        return true;
    }

    @Implementation
    protected static boolean nativeRenderNativeBitmap(int bitmap, int faceHandle, int nInterType, int nRandomlizeID, float fAlpha) {
        return true;
    }

    @Implementation
    protected static boolean nativeRenderBitmapLut(Bitmap bitmap, String textureFinalPath, float alpha) {
        return true;
    }

    @Implementation
    protected static boolean nativeRenderNativeBitmapLut(int bitmap, String textureFinalPath, float alpha) {
        return true;
    }

    @Implementation
    protected static int nativeRenderBitmap_online(Bitmap bitmap, int faceHandle, String textureFinalPath, boolean bCheckPack, float alpha) {
        return FilterProcessor.STATE_RENDER_OK;
    }

    @Implementation
    protected static int nativeRenderNativeBitmap_online(int bitmap, int faceHandle, String textureFinalPath, boolean bCheckPack, float alpha) {
        return FilterProcessor.STATE_RENDER_OK;
    }
}
