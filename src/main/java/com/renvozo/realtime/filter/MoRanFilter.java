/*
 * Draws a shader program that samples one extra mask texture, decoded from a bitmap asset, through
 * the "mt_mask_0" sampler on unit 1, with its own texture coordinates rotated 270°. onInit finds
 * the locations and hands a MoRanLoadTask to runOnDraw. loadTextures uploads only while the id is
 * -1, bindAttributes binds the mask and coordinates for each draw, and onDestroy deletes the
 * texture and puts the id back to -1.
 */
package com.renvozo.realtime.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.renvozo.realtime.util.BitmapAssetLoader;
import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;
import com.renvozo.realtime.util.TextureUploader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class MoRanFilter extends ShaderFilter {
    private final static String SHADER_PATH = "assets/real_filter/shader/Shader_MoRan.mtsl2";

    private int[] maskLocations = new int[1];
    private int texCoordLocation;
    private ByteBuffer texCoordBuffer;//特殊纹理顶点缓存区
    private int[] textureIds = new int[]{-1};

    private Context context;

    public MoRanFilter(Context context) {
        super(SHADER_PATH);

        this.context = context;

        setRotation(TextureRotationUtil.Rotation.ROTATION_270, false,false);
    }

    final void loadTextures() {
        if (textureIds[0] == -1) {
            // Upload happens on unit 1, the same unit bindTextures uses and gives to the sampler.
            Bitmap bitmap = BitmapAssetLoader.loadFromAssets(context,"style/moran1.png");

            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            textureIds[0] = TextureUploader.loadTexture(bitmap, TextureUploader.NO_TEXTURE,false);
            // The Bitmap is recycled at once after the upload call.
            bitmap.recycle();
        }
    }

    private void bindTextures() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(maskLocations[0], 1);
    }

    public void setRotation( final Rotation rotation, final boolean flipHorizontal,final boolean flipVertical) {
        float[] rotatedTex = TextureRotationUtil.getRotation(rotation,flipHorizontal, flipVertical);
        // 32 bytes = 8 floats, two texture coordinates for each of four vertices, in the byte
        // order GL expects.
        final ByteBuffer bBuffer = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder());
        FloatBuffer fBuffer = bBuffer.asFloatBuffer();
        fBuffer.put(rotatedTex);
        fBuffer.flip();
        texCoordBuffer = bBuffer;
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        maskLocations[0] = GLES20.glGetUniformLocation(getProgram(),"mt_mask_0");//纹理取样点

        GLES20.glEnableVertexAttribArray(texCoordLocation);

        runOnDraw(new MoRanLoadTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, textureIds, 0);
        // Back to -1 so a later loadTextures uploads the mask again.
        textureIds[0] = -1;
    }

    @Override
    protected void bindAttributes() {
        GLES20.glEnableVertexAttribArray(texCoordLocation);

        bindTextures();

        // glVertexAttribPointer reads from the current position, so it is rewound first.
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0,texCoordBuffer);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }
}
