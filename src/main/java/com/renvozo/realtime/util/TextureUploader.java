package com.renvozo.realtime.util;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.Buffer;

/**
 * GL thread only. Textures are 2D, LINEAR, CLAMP_TO_EDGE. A usedId of -1 makes a new texture;
 * any other id is bound and overwritten in place, at the size it already has.
 */
public class TextureUploader {
    private static final String TAG = "TextureUploader";
    /**
     * Also the usedId that asks bindTexture for a new texture instead of binding an existing one.
     */
    public static final int NO_TEXTURE = -1;

    /**
     * Returns the program id, or 0 when a shader does not compile or the program does not link.
     */
    public static int loadProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        // loadShader has already logged and deleted a shader that fails to compile.
        if (vertexShader == 0) {
            return 0;
        }
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        if (fragmentShader == 0) {
            // The vertex shader did compile, so it is freed here before giving up.
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        // The status is read before the shaders are deleted, and the info log before the program
        // goes.
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        // The program keeps the shaders it was linked from, so they can go now.
        GLES20.glDeleteShader(vertexShader);
        GLES20.glDeleteShader(fragmentShader);
        if (status[0] == 0) {
            LogUtils.error(TAG, "link failed: " + GLES20.glGetProgramInfoLog(program));
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] status = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, status, 0);
        if (status[0] == 0) {
            LogUtils.error(TAG, "compile failed: " + GLES20.glGetShaderInfoLog(shader));
            // Deleted before returning 0 so a failed compile leaves no shader behind.
            GLES20.glDeleteShader(shader);
            return 0;
        }
        return shader;
    }

    /**
     * The caller keeps the bitmap unless recycle is true.
     */
    public static int loadTexture(Bitmap bitmap, int usedId, boolean recycle) {
        // Binds first, so the upload below always writes into textureId.
        int textureId = bindTexture(usedId);
        if (usedId == NO_TEXTURE) {
            // A new texture takes the size of the bitmap.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        } else {
            // Writes from offset 0,0. A bitmap larger than the texture is a GL error; a smaller
            // one leaves the rest as it was.
            GLUtils.texSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, bitmap);
        }
        if (recycle) {
            // Recycled only after the upload has copied its pixels into GL.
            bitmap.recycle();
        }
        return textureId;
    }

    /**
     * RGBA bytes (a ByteBuffer) or RGBA pixels (an IntBuffer), width * height of them.
     */
    public static int loadTexture(Buffer rgba, int width, int height, int usedId) {
        int textureId = bindTexture(usedId);
        if (usedId == NO_TEXTURE) {
            // rgba must hold width * height * 4 bytes from its position; 100x100 needs 40000.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
        } else {
            GLES20.glTexSubImage2D(GLES20.GL_TEXTURE_2D, 0, 0, 0, width, height,
                    GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, rgba);
        }
        return textureId;
    }

    /**
     * Binds usedId, or a new texture set up for LINEAR and CLAMP_TO_EDGE, and returns its id.
     */
    private static int bindTexture(int usedId) {
        // A reused id keeps the filter and wrap settings it was made with.
        if (usedId != NO_TEXTURE) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, usedId);
            return usedId;
        }
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // A LINEAR min filter needs no mipmaps, so level 0 alone makes the texture complete.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        // With CLAMP_TO_EDGE and no mipmaps, GLES 2.0 also samples sizes that are not powers of
        // two.
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        return textures[0];
    }
}
