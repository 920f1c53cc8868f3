package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Mosaic effect (filter id 174): blocks whose edge is set once, on the 480-pixel scale the
 * Gauss passes use for their step.
 */
public class MosaicFilter extends ShaderFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Mosaic.mtsl2";
    private static final float BLOCK_SIZE = 12;

    private int texCoordLocation;
    private final ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());
    private int fsizeLocation;

    public MosaicFilter(Context context) {
        super(SHADER_PATH);
        texCoordBuffer.asFloatBuffer().put(TextureRotationUtil.getRotation(Rotation.ROTATION_270, false, false));
    }

    /**
     * GL thread only, after glUseProgram; onInit queues it. The program keeps the value.
     */
    final void prepare() {
        GLES20.glUniform1f(fsizeLocation, BLOCK_SIZE / 480f);
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        fsizeLocation = GLES20.glGetUniformLocation(getProgram(), "fsize");
        GLES20.glEnableVertexAttribArray(texCoordLocation);

        runOnDraw(new ShaderPrepareTask(this));
    }

    @Override
    protected void bindAttributes() {
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    }
}
