// Stand-in for the native part of com.renvozo.core.JNIConfig (libeffect_core and friends, which
// cannot be had): the APK-legality check always refuses; init records what it is handed.
package stubs.nativelib;

import android.content.Context;
import android.content.res.AssetManager;

import com.renvozo.core.JNIConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.io.File;

@Implements(JNIConfig.class)
public class ShadowJNIConfig {
    public static boolean debugChecked;
    public static AssetManager initAssets;
    public static String initApkPath;
    public static String initRootDir;

    @Resetter
    public static void reset() {
        debugChecked = false;
        initAssets = null;
        initApkPath = null;
        initRootDir = null;
    }

    @Implementation
    protected static boolean nCheckSecurity() {
        return false;
    }

    @Implementation
    protected static boolean nCheckDebug(Context context) {
        debugChecked = true;
        return false;
    }

    @Implementation
    protected static String nGetNativeVersion() {
        return "1.0|1|stand-in";
    }

    @Implementation
    protected static boolean nInit(Context context, AssetManager assets, String apkSourceDir, String rootDir) {
        initAssets = assets;
        initApkPath = apkSourceDir;
        initRootDir = rootDir;
        return true;
    }

    @Implementation
    protected static boolean nSetMaterialDir(String dir) {
        return new File(dir).isDirectory();
    }
}
