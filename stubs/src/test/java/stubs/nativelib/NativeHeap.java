// Stand-in for the native library's object heap: the int handles the Java side holds (NativeBitmap,
// FaceData, InterPoint) map to Java objects here; an image is an android.graphics.Bitmap (or null
// when empty). Also the plain pixel helpers the image stand-ins share.
package stubs.nativelib;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

final class NativeHeap {
    private static final Map<Integer, Object> objects = new HashMap<>();
    private static int next = 1; // never reset: a late finalizer must not free a newer object

    private NativeHeap() {
    }

    static synchronized int put(Object o) {
        objects.put(next, o);
        return next++;
    }

    static synchronized Object get(int handle) {
        return objects.get(handle);
    }

    static synchronized void set(int handle, Object o) {
        if (objects.containsKey(handle)) {
            objects.put(handle, o);
        }
    }

    static synchronized void remove(int handle) {
        objects.remove(handle);
    }

    static synchronized void clear() {
        objects.clear();
    }

    static Bitmap bitmap(int handle) {
        Object o = get(handle);
        return o instanceof Bitmap ? (Bitmap) o : null;
    }

    static int[] pixels(Bitmap b) {
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }

    static Bitmap fromPixels(int[] p, int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.setPixels(p, 0, w, 0, 0, w, h);
        return b;
    }

    /** Puts src over dst with weight a (0..1), per channel. */
    static int blend(int dst, int src, float a) {
        int r = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int d = (dst >>> shift) & 0xff;
            int s = (src >>> shift) & 0xff;
            r |= (Math.round(d + (s - d) * a) & 0xff) << shift;
        }
        return r;
    }
}
