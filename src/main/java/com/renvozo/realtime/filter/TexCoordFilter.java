package com.renvozo.realtime.filter;

import android.opengl.GLES20;

import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Shader filter whose program also reads the texture coordinates "aTextCoord", turned by
 * ROTATION_270. Subclasses look up their uniforms in initLocations and bind their textures in
 * bindTextures.
 */
abstract class TexCoordFilter extends ShaderFilter {
    private int texCoordLocation;
    /**
     * 4 vertices x 2 floats x 4 bytes = 32 bytes, in native order so GL reads the floats as they
     * were put.
     */
    private final ByteBuffer texCoordBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());

    TexCoordFilter(String shaderPath) {
        super(shaderPath);
        // Filled through a float view, which leaves the byte buffer's own position at 0.
        texCoordBuffer.asFloatBuffer().put(TextureRotationUtil.getRotation(Rotation.ROTATION_270, false, false));
    }

    /**
     * Called by onInit after the "aTextCoord" lookup and before it is enabled.
     */
    void initLocations() {
    }

    /**
     * Called by bindAttributes after "aTextCoord" is enabled and before its buffer is handed over.
     */
    void bindTextures() {
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        initLocations();
        GLES20.glEnableVertexAttribArray(texCoordLocation);
    }

    @Override
    protected void bindAttributes() {
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        bindTextures();
        // glVertexAttribPointer reads from the buffer's current position, so every bind puts it
        // back at 0.
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
    }
}
