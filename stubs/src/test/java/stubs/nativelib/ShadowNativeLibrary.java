// Stand-in for the native part of com.renvozo.core.NativeLibrary (libglfilterapi, which cannot be
// had): init records what it is handed; the GL program and encrypted-asset loaders give nothing
// usable, since their assets are encrypted and GL never renders here.
package stubs.nativelib;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

import com.renvozo.core.NativeLibrary;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

@Implements(NativeLibrary.class)
public class ShadowNativeLibrary {
    public static AssetManager initAssets;

    @Resetter
    public static void reset() {
        initAssets = null;
    }

    @Implementation
    protected static boolean nativeNDKInit(Context context, AssetManager assets) {
        initAssets = assets;
        return true;
    }

    @Implementation
    protected static int nativeLoadGLSLProgram(String vSrc, String fSrc, int flag, boolean isSimpleTexture) {
        return 0;
    }

    @Implementation
    protected static Bitmap nativeLoadCryptImage(String filename, boolean flip) {
        return null;
    }

    @Implementation
    protected static String nativeLoadCryptFile(String filename) {
        return null;
    }
}
