/*
 * Loads the effect-core native libraries and wraps their setup calls behind one lazily created
 * instance. ndkInit prepares a temp directory, finds the installed APK path and passes both, with
 * the asset manager, to native init. setMaterialDir then registers a material directory. The
 * version and package checks go straight to native methods, so every method here depends on the
 * libraries having loaded when the class was first used.
 */
package com.renvozo.core;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;

import com.renvozo.core.types.NDebug;

import java.io.File;

/**
 * native版本检查
 */
public class JNIConfig {
    private static final String TAG = "JNIConfig";

    /**
     * Together with NATIVE_VERSION, this sets the lowest revision checkNativeVersion accepts; it
     * is parsed with Integer.parseInt on each check.
     */
    public static final String NATIVE_MIN_REVISION_VERSION = "1";
    public static final String NATIVE_VERSION = "1.0";
    static {
        // These load in this order when the class is first used; if any of them fails to load, the
        // class fails to initialize and no native method below can run.
        System.loadLibrary("android-image");
        System.loadLibrary("mttypes");
        System.loadLibrary("effect_core");
    }

    /**
     * Stays null until the first instance() call creates the single instance.
     */
    private static JNIConfig makeupJNIConfig = null;

    private JNIConfig() {
    }

    private static native boolean nCheckDebug(Context context);

    private static native boolean nCheckSecurity();

    /**
     * 需要返回的字符串拆解
     * 格式 "x|y|z"，以 | 分隔
     *
     * @return [0]native版本 [1]native小版本 [2]附加信息
     */
    private static native String nGetNativeVersion();

    /**
     * native 初始化
     *
     * @param context
     * @param assets
     * @param apkSourceDir
     * @param rootDir
     */
    private static native boolean nInit(Context context,
                                        AssetManager assets,
                                        String apkSourceDir,
                                        String rootDir);

    /**
     * 设置素材存放目录
     *
     * @param dir:素材目录路径
     * @return true: 设置成功 ， false: 设置失败
     */
    private static native boolean nSetMaterialDir(String dir);

    /**
     * 获取版本信息
     *
     * @return "x|y|z"
     */
    public String getNativeVersion() {
        return nGetNativeVersion();
    }

    /**
     * 获取唯一实例
     *
     * @return
     */
    public static JNIConfig instance() {
        // Creates the instance on the first call and returns that same object on every later call.
        if (makeupJNIConfig == null) {
            makeupJNIConfig = new JNIConfig();
        }
        return makeupJNIConfig;
    }

    /**
     * 检测当前安装包是否合法
     * @return true: 安装包合法
     */
    public static boolean isApplicationLegal() {
        return nCheckSecurity();
    }

    /**
     * 初始化检查
     */
    private static void checkNativeVersion() {
        // The pipe is escaped because split takes a regex. For "1.0|3|abc" the fields are "1.0",
        // "3" and "abc": the first must equal "1.0" exactly and 3 >= 1, so the check passes and
        // logs "Native Version: 1.0.3[abc]". For "1.1|5|x" the first field does not match, so it
        // throws. The string needs at least three fields and a numeric second field.
        String[] versionInfo = nGetNativeVersion().split("\\|");
        boolean compareVersion = false;
        if (versionInfo[0].equals(NATIVE_VERSION) &&
                Integer.parseInt(versionInfo[1]) >= Integer.parseInt(NATIVE_MIN_REVISION_VERSION)) {
            // 版本比较
            compareVersion = true;
        }
        if (!compareVersion) {
            throw new RuntimeException("Native Version ERROR:require min version:"
                    + NATIVE_VERSION
                    + "."
                    + NATIVE_MIN_REVISION_VERSION
                    + " ,current is "
                    + versionInfo[0]
                    + "."
                    + versionInfo[1]
                    + "["
                    + versionInfo[2]
                    + "]");
        } else {
            NDebug.i(NDebug.TAG,
                    "Native Version: " + versionInfo[0] + "." + versionInfo[1] + "[" + versionInfo[2] + "]");
        }
    }

    /**
     * 素材存放目录设置
     *
     * @param dir:素材目录路径
     * @return true: 设置成功 ， false: 设置失败
     */
    public boolean setMaterialDir(String dir) {
        // A null path throws rather than returning false; the mkdirs result is not checked, so the
        // return value comes only from the native call.
        if (dir == null) {
            throw new RuntimeException("ndkInit error: dir is null");
        }
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return nSetMaterialDir(dir);
    }

    /**
     * @param context
     * @param tempDir 临时目录
     * @return true - 初始化成功, false - 初始化失败
     */
    public boolean ndkInit(Context context, String tempDir) {
        AssetManager assets = null;
        // A null context only logs here, which leaves assets null for nInit.
        if (context == null) {
            NDebug.e(TAG, "ndkInit error: context is null");
        } else {
            assets = context.getAssets();
        }

        // When the native package check returns false, nCheckDebug runs; anything it throws is
        // printed and ignored, so initialization continues either way.
        if (!isApplicationLegal()) {
            try {
                nCheckDebug(context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // A null temp directory is fatal, unlike a null context; otherwise the directory tree is
        // created if it is missing.
        if (tempDir == null) {
            throw new RuntimeException("ndkInit error: tempPath is null");
        } else {
            // 创建临时目录
            File file = new File(tempDir);
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        String apkFilePath = null;
        PackageManager pm = context.getPackageManager();
        /**
         ApplicationInfo :
         sourceDir：应用的整个apk路径
         */
        try {
            // Flag 0 asks for plain ApplicationInfo; sourceDir is the installed APK path given to
            // nInit, and apkFilePath stays null if info is null.
            ApplicationInfo info = pm.getApplicationInfo(context.getPackageName(), 0);
            if (null != info) {
                apkFilePath = info.sourceDir;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A package name that cannot be found ends initialization with a RuntimeException
            // instead of a false result.
            throw new RuntimeException("Unable to locate assets, aborting...");
        }
        boolean res = false;
        // Exceptions from nInit are printed and turned into a false result; Errors still
        // propagate.
        try {
            res = nInit(context,
                    assets,
                    apkFilePath,
                    tempDir);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }
}
