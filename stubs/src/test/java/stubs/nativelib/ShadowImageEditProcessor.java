// Stand-in for the native part of com.renvozo.core.processor.ImageEditProcessor (libeffect_core,
// which cannot be had): rotate (EXIF orientation codes 1..8, then the angle in degrees clockwise),
// cut and vertical stretch, done for real on the image in the handle table.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.processor.ImageEditProcessor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ImageEditProcessor.class)
public class ShadowImageEditProcessor {

    @Implementation
    protected static boolean nativeRotate(int nBitmap, int OrientationType, float fAngle) {
        return rotate(nBitmap, OrientationType, fAngle, false);
    }

    @Implementation
    protected static boolean nativeRotateRegion(int nBitmap, int OrientationType, float fAngle) {
        return rotate(nBitmap, OrientationType, fAngle, true);
    }

    @Implementation
    protected static boolean nativeCut(int nBitmap, int nLeft, int nTop, int nRight, int nBottom) {
        Bitmap b = NativeHeap.bitmap(nBitmap);
        if (b == null || nRight <= nLeft || nBottom <= nTop) {
            return false;
        }
        int w = nRight - nLeft;
        int h = nBottom - nTop;
        int[] p = new int[w * h];
        b.getPixels(p, 0, w, nLeft, nTop, w, h);
        NativeHeap.set(nBitmap, NativeHeap.fromPixels(p, w, h));
        return true;
    }

    /** The rows from start to end (fractions of the height) grow by range times their height. */
    @Implementation
    protected static boolean nativeVerticleStretch(int nBitmap, float fStartPercent, float fEndPercent, float fRange) {
        Bitmap b = NativeHeap.bitmap(nBitmap);
        if (b == null || fEndPercent <= fStartPercent || fRange <= -1) {
            return false;
        }
        int w = b.getWidth();
        int h = b.getHeight();
        int start = Math.max(0, Math.round(fStartPercent * h));
        int end = Math.min(h, Math.round(fEndPercent * h));
        int band = Math.round((end - start) * (1 + fRange));
        int newH = h - (end - start) + band;
        int[] in = NativeHeap.pixels(b);
        int[] out = new int[w * newH];
        for (int y = 0; y < newH; y++) {
            int sy = y < start ? y : y < start + band ? start + (y - start) * (end - start) / band : y - band + end - start;
            System.arraycopy(in, sy * w, out, y * w, w);
        }
        NativeHeap.set(nBitmap, NativeHeap.fromPixels(out, w, newH));
        return true;
    }

    private static boolean rotate(int handle, int orientation, float angle, boolean keepSize) {
        Bitmap b = NativeHeap.bitmap(handle);
        if (b == null) {
            return false;
        }
        int w = b.getWidth();
        int h = b.getHeight();
        int[] in = NativeHeap.pixels(b);
        boolean swap = orientation >= 5;
        int ow = swap ? h : w;
        int oh = swap ? w : h;
        int[] out = new int[w * h];
        for (int y = 0; y < oh; y++) {
            for (int x = 0; x < ow; x++) {
                int sx, sy;
                switch (orientation) {
                    case 2: sx = w - 1 - x; sy = y; break;
                    case 3: sx = w - 1 - x; sy = h - 1 - y; break;
                    case 4: sx = x; sy = h - 1 - y; break;
                    case 5: sx = y; sy = x; break;
                    case 6: sx = y; sy = h - 1 - x; break;
                    case 7: sx = w - 1 - y; sy = h - 1 - x; break;
                    case 8: sx = w - 1 - y; sy = x; break;
                    default: sx = x; sy = y; break;
                }
                out[y * ow + x] = in[sy * w + sx];
            }
        }
        if (angle % 360 != 0) {
            double rad = Math.toRadians(angle);
            double cos = Math.cos(rad);
            double sin = Math.sin(rad);
            int rw = keepSize ? ow : (int) Math.ceil(Math.abs(ow * cos) + Math.abs(oh * sin));
            int rh = keepSize ? oh : (int) Math.ceil(Math.abs(ow * sin) + Math.abs(oh * cos));
            int[] rotated = new int[rw * rh];
            for (int y = 0; y < rh; y++) {
                for (int x = 0; x < rw; x++) {
                    double dx = x + 0.5 - rw / 2.0;
                    double dy = y + 0.5 - rh / 2.0;
                    int sx = (int) Math.floor(cos * dx + sin * dy + ow / 2.0);
                    int sy = (int) Math.floor(-sin * dx + cos * dy + oh / 2.0);
                    if (sx >= 0 && sy >= 0 && sx < ow && sy < oh) {
                        rotated[y * rw + x] = out[sy * ow + sx];
                    }
                }
            }
            out = rotated;
            ow = rw;
            oh = rh;
        }
        NativeHeap.set(handle, NativeHeap.fromPixels(out, ow, oh));
        return true;
    }
}
