package com.renvozo.realtime.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.renvozo.core.NativeLibrary;
import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;
import com.renvozo.realtime.util.TextureUploader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Mask effect (filter id 160): its mask image on texture unit 1.
 */
public class MaskTarget extends ShaderFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_MaskTarget.mtsl2";
    private static final String IMAGE_PATH = "assets/style/160";

    private int texCoordLocation;
    private final ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());
    private int maskLocation;
    /**
     * -1 until the image is uploaded, and again after onDestroy.
     */
    private int[] textureIds = new int[]{-1};

    public MaskTarget(Context context) {
        super(SHADER_PATH);
        texCoordBuffer.asFloatBuffer().put(TextureRotationUtil.getRotation(Rotation.ROTATION_270, false, false));
    }

    /**
     * GL thread only; onInit queues it. The image is encrypted and read through NativeLibrary; when
     * it cannot be read the filter draws without it.
     */
    final void prepare() {
        if (textureIds[0] == -1) {
            Bitmap bitmap = NativeLibrary.loadCryptImage(IMAGE_PATH);
            if (bitmap != null) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                textureIds[0] = TextureUploader.loadTexture(bitmap, -1, true);
            }
        }
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        maskLocation = GLES20.glGetUniformLocation(getProgram(), "mt_mask_0");
        GLES20.glEnableVertexAttribArray(texCoordLocation);

        runOnDraw(new TargetPrepareTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, textureIds, 0);
        textureIds[0] = -1;
    }

    @Override
    protected void bindAttributes() {
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // The unit given to the sampler must match the GL_TEXTURE1 used for the upload.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(maskLocation, 1);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    }
}
