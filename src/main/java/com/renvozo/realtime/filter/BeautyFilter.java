package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Last stage of the beauty chain (after the two Gauss passes): blends the blurred picture with
 * the original, which FilterGroup hands over through setSourceTexture.
 */
public class BeautyFilter extends TexCoordFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Beauty.mtsl2";

    /**
     * Set in initLocations. Until then it is 0.
     */
    private int sourceLocation;

    public BeautyFilter(Context context) {
        super(SHADER_PATH);
    }

    @Override
    void initLocations() {
        sourceLocation = GLES20.glGetUniformLocation(getProgram(), "mt_tempData1");
    }

    @Override
    void bindTextures() {
        // The original picture on unit 1, beside the blurred one on unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        // sourceTextureId comes from FilterGroup through setSourceTexture. Unit 0 keeps the
        // blurred input.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTextureId);
        GLES20.glUniform1i(sourceLocation, 1);
    }
}
