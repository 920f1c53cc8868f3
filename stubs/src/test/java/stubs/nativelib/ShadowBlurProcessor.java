// Stand-in for the native part of com.renvozo.core.processor.BlurProcessor (libeffect_core, which
// cannot be had): a real stack blur (triangle weights); film focus blurs the whole picture at its
// radius, the engine's focus layout not being had.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.BlurProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(BlurProcessor.class)
public class ShadowBlurProcessor {

    @Implementation
    protected static boolean nativeFilmFocus(int nativeInstance, int dataInstance, float focusPos, float focusRange,
            float near, float far, float horizontal_angle, float vertical_angle, float blurRadius) {
        return blur(NativeHeap.bitmap(nativeInstance), Math.round(blurRadius));
    }

    @Implementation
    protected static boolean nativeFilmFocus_bitmap(Bitmap inOutImage, int dataInstance, float focusPos,
            float focusRange, float near, float far, float horizontal_angle, float vertical_angle, float blurRadius) {
        return blur(inOutImage, Math.round(blurRadius));
    }

    @Implementation
    protected static boolean nativeStackBlur_bitmap(Bitmap inOutImage, int radius) {
        return blur(inOutImage, radius);
    }

    @Implementation
    protected static boolean nativeStackBlur(int nativeInstance, int radius) {
        return blur(NativeHeap.bitmap(nativeInstance), radius);
    }

    static boolean blur(Bitmap b, int radius) {
        if (b == null || !b.isMutable()) {
            return false;
        }
        if (radius >= 1) {
            int w = b.getWidth();
            int h = b.getHeight();
            int[] p = pass(NativeHeap.pixels(b), h, w, w, 1, radius);
            b.setPixels(pass(p, w, h, 1, w, radius), 0, w, 0, 0, w, h);
        }
        return true;
    }

    /** Blurs each of `lines` lines of `len` pixels; pixel j of line i is at i * lineStride + j * step. */
    private static int[] pass(int[] in, int lines, int len, int lineStride, int step, int r) {
        int[] out = new int[in.length];
        int[] sum = new int[4];
        for (int i = 0; i < lines; i++) {
            for (int j = 0; j < len; j++) {
                java.util.Arrays.fill(sum, 0);
                int weights = 0;
                for (int k = -r; k <= r; k++) {
                    int c = in[i * lineStride + Math.min(len - 1, Math.max(0, j + k)) * step];
                    int wgt = r + 1 - Math.abs(k);
                    for (int ch = 0; ch < 4; ch++) {
                        sum[ch] += wgt * ((c >>> (ch * 8)) & 0xff);
                    }
                    weights += wgt;
                }
                int c = 0;
                for (int ch = 0; ch < 4; ch++) {
                    c |= ((sum[ch] + weights / 2) / weights) << (ch * 8);
                }
                out[i * lineStride + j * step] = c;
            }
        }
        return out;
    }
}
