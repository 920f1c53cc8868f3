package com.renvozo.core;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;

/**
 * jni wrapper
 */
public class NativeLibrary {
    static {
        // Loaded when the class is first used; all native methods here need it.
        System.loadLibrary("glfilterapi");
    }

    /**
     * Initialization
     *
     * @param context
     * @return succeed or fail
     */
    public static boolean ndkInit(Context context) {
        // False when the context or its AssetManager is missing; native is not called in either
        // case.
        boolean res = false;
        if (context != null) {
            AssetManager assets = context.getAssets();
            if (assets != null) {
                res = nativeNDKInit(context, assets);
            }
        }
        return res;
    }

    /**
     * Converts YUV data to RGBA
     *
     * @param in  the YUV input data
     * @param out the output color data
     */
    public native static void YUVtoRBGA(byte[] in, int width, int height, int[] out);

    /**
     * Same input and output layout as YUVtoRBGA; the channel order of the output follows the
     * method name.
     */
    public native static void YUVtoARBG(byte[] in, int width, int height, int[] out);

    /**
     * Load the glsl(GL Shader Language) program
     *
     * @param vSrc the path of vertex shader
     * @param fSrc the path fragment shader
     * @return the loaded glsl program
     */
    public static int loadGLSLProgram(String vSrc, String fSrc, int flag, boolean isSimpleTexture) {

        // Every occurrence of "assets/" is removed, not only a leading one, so "assets/sh/a.vs"
        // becomes "sh/a.vs". A null path is passed through to native unchanged.
        if (vSrc != null) {
            vSrc = vSrc.replace("assets/", "");
        }

        if (fSrc != null) {
            fSrc = fSrc.replace("assets/", "");
        }

        return nativeLoadGLSLProgram(vSrc, fSrc, flag, isSimpleTexture);
    }

    /**
     * Strips "assets/" the same way as loadGLSLProgram and always asks native to flip the image.
     */
    public static Bitmap loadCryptImage(String file) {
        if (file != null) {
            file = file.replace("assets/", "");
        }
        return nativeLoadCryptImage(file, true);
    }

    /**
     * Unlike loadCryptImage, this passes the path through without removing "assets/".
     */
    public static String loadCryptString(String file) {
        return nativeLoadCryptFile(file);
    }

    private native static boolean nativeNDKInit(Context context, AssetManager assets);

    private native static int nativeLoadGLSLProgram(String vSrc, String fSrc, int flag, boolean isSimpleTexture);

    private native static Bitmap nativeLoadCryptImage(String filename, boolean flip);

    private native static String nativeLoadCryptFile(String filename);
}
