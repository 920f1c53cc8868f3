// Stand-in for the native part of com.renvozo.core.util.MixingUtil (libeffect_core, which cannot
// be had): lays the sticker over the target for real, by its alpha times the opacity, and with a
// mask also by the mask's grey (red channel; white keeps the sticker, black drops it).
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.util.MixingUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(MixingUtil.class)
public class ShadowMixingUtil {

    @Implementation
    protected static boolean nativeAlphaMix(int effectBitmap, int dstImage, float opacity) {
        return mix(effectBitmap, dstImage, null, opacity);
    }

    @Implementation
    protected static boolean nativeMixingWidthMask(int effectBitmap, int dstImage, Bitmap maskBitmap, float opacity) {
        return maskBitmap != null && mix(effectBitmap, dstImage, maskBitmap, opacity);
    }

    private static boolean mix(int effectHandle, int dstHandle, Bitmap mask, float opacity) {
        Bitmap effect = NativeHeap.bitmap(effectHandle);
        Bitmap dst = NativeHeap.bitmap(dstHandle);
        if (effect == null || dst == null) {
            return false;
        }
        int w = dst.getWidth();
        int h = dst.getHeight();
        int[] out = NativeHeap.pixels(dst);
        int[] in = NativeHeap.pixels(effect);
        int[] m = mask == null ? null : NativeHeap.pixels(mask);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int p = in[y * w + x];
                float a = (p >>> 24) / 255f * opacity;
                if (m != null) {
                    int mx = x * mask.getWidth() / w;
                    int my = y * mask.getHeight() / h;
                    a *= ((m[my * mask.getWidth() + mx] >> 16) & 0xff) / 255f;
                }
                out[y * w + x] = NativeHeap.blend(out[y * w + x], p | 0xff000000, a);
            }
        }
        dst.setPixels(out, 0, w, 0, 0, w, h);
        return true;
    }
}
