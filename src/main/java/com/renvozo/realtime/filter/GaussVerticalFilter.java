/*
 * A shader pass loaded from an asset path, with its own texture coordinates (rotated 270 degrees,
 * no flips) and one float uniform, fsize. onInit looks up the aTextCoord attribute and the fsize
 * uniform and queues a task that calls prepare. applyRenderState then picks the blur size from the
 * tracking result, sets the uniform and points the attribute at the coordinate buffer.
 */
package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.renvozo.realtime.util.TextureRotationUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class GaussVerticalFilter extends ShaderFilter {

    private static final String shaderPath = "assets/real_filter/shader/Shader_gauss9VValue.mtsl2";
    private Context context;

    private int[] fboIds = new int[1];
    private int[] textureIds = {-1};

    private ByteBuffer vertexBuffer;
    private int texCoordLocation;

    private float fsize;
    private int fsizeLocation;

    public GaussVerticalFilter(Context context) {
        super(shaderPath);
        this.context = context;
        setRotation(TextureRotationUtil.Rotation.ROTATION_270,false,false);
    }

    final void prepare() {
    }

    private void reset() {
    }

    public void setRotation(final TextureRotationUtil.Rotation rotation,
                            final boolean flipHorizontal, final boolean flipVertical) {
        float[] textureCords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        FloatBuffer gTextureBuffer;
        // 4 * 8 bytes hold 8 floats: 2 coordinates for each of 4 vertices. flip sets the limit to
        // the count written and rewinds to 0.
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());
        gTextureBuffer = byteBuffer.asFloatBuffer();
        gTextureBuffer.put(textureCords);
        gTextureBuffer.flip();
        // Kept as a ByteBuffer because glVertexAttribPointer reads the underlying bytes.
        vertexBuffer = byteBuffer;
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);
        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");

        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // Starting value only; applyRenderState replaces it before drawing.
        fsize = 3;
        fsizeLocation = GLES20.glGetUniformLocation(getProgram(),"fsize");

        runOnDraw(new GaussVPrepareTask(this));
    }

    @Override
    protected void applyRenderState(TrackingResult trackingResult) {
        // ShaderFilter sends filterAlpha from the tracking result.
        super.applyRenderState(trackingResult);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // Level 3 is used when the tracking result has no indices.
        int index = 3;

        reset();

        // GL reads from the buffer's current position, so it is rewound before the pointer is set.
        vertexBuffer.position(0);
        // blur size level comes from the tracking result, capped at 6
        if (trackingResult != null && trackingResult.indices != null && trackingResult.indices.length > 0) {
            index = trackingResult.indices[0];
            if (index > 6) {
                index = 6;
            }
        }


        // Level to size: 0 gives 1, 1 or 2 gives 2, and 3 to 6 gives 3.
        float [] gaussVfsize = { 1, 2, 2, 3, 3, 3, 3};
        fsize = gaussVfsize[index];
        // The size is divided by 480: level 2 gives 2 / 480 = 0.00417, and level 8 is capped to 6,
        // giving 3 / 480 = 0.00625.
        GLES20.glUniform1f(fsizeLocation,fsize / 480f);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0,vertexBuffer);


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean isInitialized() {
        return super.isInitialized();
    }
}
