// Stand-in for the native part of com.renvozo.core.types.NativeCanvas (libmttypes, which cannot be
// had): draws the source part into the normalised target rect for real, nearest pixel, src over.
package stubs.nativelib;

import android.graphics.Bitmap;
import android.graphics.RectF;

import com.renvozo.core.types.NativeCanvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(NativeCanvas.class)
public class ShadowNativeCanvas {

    @Implementation
    protected static boolean nativeDrawBitmap(int imageInstance, Bitmap src, RectF srcRect, RectF dstRect) {
        Bitmap dst = NativeHeap.bitmap(imageInstance);
        if (dst == null || src == null || srcRect == null || dstRect == null) {
            return false;
        }
        int w = dst.getWidth();
        int h = dst.getHeight();
        int[] out = NativeHeap.pixels(dst);
        int[] in = NativeHeap.pixels(src);
        int dl = Math.max(0, Math.round(dstRect.left * w));
        int dt = Math.max(0, Math.round(dstRect.top * h));
        int dr = Math.min(w, Math.round(dstRect.right * w));
        int db = Math.min(h, Math.round(dstRect.bottom * h));
        float sl = srcRect.left * src.getWidth();
        float st = srcRect.top * src.getHeight();
        float sx = srcRect.width() * src.getWidth() / (dstRect.width() * w);
        float sy = srcRect.height() * src.getHeight() / (dstRect.height() * h);
        for (int y = dt; y < db; y++) {
            int syi = Math.min(src.getHeight() - 1, (int) (st + (y - dstRect.top * h + 0.5f) * sy));
            for (int x = dl; x < dr; x++) {
                int sxi = Math.min(src.getWidth() - 1, (int) (sl + (x - dstRect.left * w + 0.5f) * sx));
                int p = in[syi * src.getWidth() + Math.max(0, sxi)];
                out[y * w + x] = NativeHeap.blend(out[y * w + x], p | 0xff000000, (p >>> 24) / 255f);
            }
        }
        dst.setPixels(out, 0, w, 0, 0, w, h);
        return true;
    }
}
