// Stand-in for the native part of com.renvozo.core.util.CacheUtil (libmttypes, which cannot be
// had): writes the image in the handle table as a JPEG file, for real.
package stubs.nativelib;

import android.graphics.Bitmap;

import com.renvozo.core.util.CacheUtil;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileOutputStream;
import java.io.IOException;

@Implements(CacheUtil.class)
public class ShadowCacheUtil {

    @Implementation
    protected static boolean nativeSaveImageSD(int imageInstance, String path, int quality) {
        Bitmap image = NativeHeap.bitmap(imageInstance);
        if (image == null) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            return image.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
