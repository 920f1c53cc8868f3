package com.renvozo.realtime.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.renvozo.core.NativeLibrary;
import com.renvozo.realtime.util.TextureUploader;

/**
 * Filter with an encrypted image on texture unit 1, bound to the sampler uniform given by the
 * subclass. Subclasses queue loadTextures (or their method that calls it) from onInit.
 */
abstract class CryptImageFilter extends TexCoordFilter {
    private final String imagePath;
    private final String maskName;

    private int maskLocation;
    /**
     * -1 until the image is uploaded, and again after onDestroy.
     */
    private int[] textureIds = new int[]{-1};

    CryptImageFilter(String shaderPath, String imagePath, String maskName) {
        super(shaderPath);
        this.imagePath = imagePath;
        this.maskName = maskName;
    }

    /**
     * GL thread only. The image is encrypted and read through NativeLibrary; when it cannot be read
     * the filter draws without it.
     */
    final void loadTextures() {
        // Once a texture is uploaded, repeat calls do nothing. A failed read leaves -1, so a later
        // call tries again.
        if (textureIds[0] == -1) {
            Bitmap bitmap = NativeLibrary.loadCryptImage(imagePath);
            if (bitmap != null) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                // Unit 1 is active during the upload, the same unit bindTextures uses.
                textureIds[0] = TextureUploader.loadTexture(bitmap, TextureUploader.NO_TEXTURE, true);
            }
        }
    }

    @Override
    void initLocations() {
        // maskName is the sampler the subclass names, such as mt_tempData1 or mt_mask_0.
        maskLocation = GLES20.glGetUniformLocation(getProgram(), maskName);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, textureIds, 0);
        // Back to -1 after deletion, so a later loadTextures uploads the image again.
        textureIds[0] = -1;
    }

    @Override
    void bindTextures() {
        // The unit given to the sampler must match the GL_TEXTURE1 used for the upload.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(maskLocation, 1);
    }
}
