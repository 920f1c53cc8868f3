package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Contrast effect (filter id 149). The effect is all in its shader.
 */
public class ContrastFilter extends ShaderFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Contrast.mtsl2";

    private int texCoordLocation;
    private final ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());

    public ContrastFilter(Context context) {
        super(SHADER_PATH);
        texCoordBuffer.asFloatBuffer().put(TextureRotationUtil.getRotation(Rotation.ROTATION_270, false, false));
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        GLES20.glEnableVertexAttribArray(texCoordLocation);
    }

    @Override
    protected void bindAttributes() {
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    }
}
