// Stand-in for the native part of com.renvozo.core.types.NativeBitmap (libmttypes, which cannot be
// had): the image is an android Bitmap in the handle table, decoded, copied and scaled for real.
package stubs.nativelib;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.renvozo.core.types.NativeBitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(NativeBitmap.class)
public class ShadowNativeBitmap {

    @Resetter
    public static void reset() {
        NativeHeap.clear();
    }

    @Implementation
    protected static int nativeCreate() {
        return NativeHeap.put(null);
    }

    @Implementation
    protected static void finalizer(int nativeInstance) {
        NativeHeap.remove(nativeInstance);
    }

    @Implementation
    protected static boolean nativeLoadImageFromMemory(int nativeInstance, byte[] data, int maxSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        opts.inSampleSize = sampleSize(opts, maxSide);
        opts.inJustDecodeBounds = false;
        return load(nativeInstance, BitmapFactory.decodeByteArray(data, 0, data.length, opts), maxSide);
    }

    @Implementation
    protected static boolean nativeLoadImageFromFile(int nativeInstance, String path, int maxSide) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = sampleSize(opts, maxSide);
        opts.inJustDecodeBounds = false;
        return load(nativeInstance, BitmapFactory.decodeFile(path, opts), maxSide);
    }

    @Implementation
    protected static int nativeCopy(int nativeInstance) {
        return NativeHeap.put(nativeGetImage(nativeInstance));
    }

    @Implementation
    protected static Bitmap nativeGetImage(int nativeInstance) {
        Bitmap b = NativeHeap.bitmap(nativeInstance);
        return b == null ? null : b.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Implementation
    protected static void nativeRecycle(int nativeInstance) {
        NativeHeap.set(nativeInstance, null);
    }

    @Implementation
    protected static int nativeGetWidth(int nativeInstance) {
        Bitmap b = NativeHeap.bitmap(nativeInstance);
        return b == null ? 0 : b.getWidth();
    }

    @Implementation
    protected static int nativeGetHeight(int nativeInstance) {
        Bitmap b = NativeHeap.bitmap(nativeInstance);
        return b == null ? 0 : b.getHeight();
    }

    private static int sampleSize(BitmapFactory.Options bounds, int maxSide) {
        int side = Math.max(bounds.outWidth, bounds.outHeight);
        int sample = 1;
        while (maxSide > 0 && side / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        return sample;
    }

    private static boolean load(int nativeInstance, Bitmap decoded, int maxSide) {
        if (decoded == null) {
            return false;
        }
        int w = decoded.getWidth();
        int h = decoded.getHeight();
        if (maxSide > 0 && Math.max(w, h) > maxSide) {
            float scale = maxSide / (float) Math.max(w, h);
            decoded = Bitmap.createScaledBitmap(decoded, Math.max(1, Math.round(w * scale)),
                    Math.max(1, Math.round(h * scale)), true);
        }
        NativeHeap.set(nativeInstance, decoded.copy(Bitmap.Config.ARGB_8888, true));
        return true;
    }
}
