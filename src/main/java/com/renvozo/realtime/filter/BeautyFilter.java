package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Last stage of the beauty chain (after the two Gauss passes): blends the blurred picture with
 * the original, which FilterGroup hands over through setSourceTexture.
 */
public class BeautyFilter extends ShaderFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Beauty.mtsl2";

    private int texCoordLocation;
    private final ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());
    private int sourceLocation;

    public BeautyFilter(Context context) {
        super(SHADER_PATH);
        texCoordBuffer.asFloatBuffer().put(TextureRotationUtil.getRotation(Rotation.ROTATION_270, false, false));
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        sourceLocation = GLES20.glGetUniformLocation(getProgram(), "mt_tempData1");
        GLES20.glEnableVertexAttribArray(texCoordLocation);
    }

    @Override
    protected void bindAttributes() {
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // The original picture on unit 1, beside the blurred one on unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTextureId);
        GLES20.glUniform1i(sourceLocation, 1);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    }
}
