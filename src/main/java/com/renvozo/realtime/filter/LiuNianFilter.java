/*
 * Draws a shader program that samples three extra textures decoded from bitmap assets and gives it
 * its own texture coordinates. The constructor fills the coordinate buffer with a 270° rotation.
 * onInit looks up the attribute and sampler locations and hands a LiuNianLoadTask to runOnDraw
 * instead of loading inline. loadTextures uploads each texture still marked -1, bindAttributes
 * binds textures and coordinates on each draw, and onDestroy deletes the textures and resets the
 * ids to -1 so a later load uploads them again.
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

public class LiuNianFilter extends ShaderFilter {
    private final static String SHADER_PATH = "assets/real_filter/shader/Shader_LiuNian.mtsl2";

    private int[] maskLocations = new int[5];
    private int texCoordLocation;
    private ByteBuffer texCoordBuffer;//特殊纹理顶点缓存区
    /**
     * -1 marks a texture as not uploaded; loadTextures checks it and onDestroy restores it.
     */
    private int[] textureIds = new int[]{-1, -1, -1};

    private Context context;

    public LiuNianFilter(Context context) {
        super(SHADER_PATH);

        this.context = context;

        setRotation(TextureRotationUtil.Rotation.ROTATION_270, false,
                false);
    }

    final void loadTextures() {
        if (textureIds[0] == -1) {
            Bitmap bitmap = BitmapAssetLoader.loadFromAssets(context,
                    "style/sucai3.jpg");

            // Units 1 to 3 used for the uploads match the units bindTextures binds and gives to
            // the samplers.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            textureIds[0] = TextureUploader
                    .loadTexture(bitmap, TextureUploader.NO_TEXTURE, false);
            // The Bitmap is recycled right after the upload call and is not kept on the Java side.
            bitmap.recycle();
        }
        if (textureIds[1] == -1) {
            Bitmap bitmap = BitmapAssetLoader.loadFromAssets(context,
                    "style/qingse1.png");

            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            textureIds[1] = TextureUploader
                    .loadTexture(bitmap, TextureUploader.NO_TEXTURE, false);
            bitmap.recycle();
        }
        if (textureIds[2] == -1) {
            Bitmap bitmap = BitmapAssetLoader.loadFromAssets(context,
                    "style/overlayMap.png");

            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            textureIds[2] = TextureUploader
                    .loadTexture(bitmap, TextureUploader.NO_TEXTURE, false);
            bitmap.recycle();
        }
    }

    private void bindTextures() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // A sampler uniform takes the unit number (1 here), not the texture id.
        GLES20.glUniform1i(maskLocations[0], 1);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[1]);
        GLES20.glUniform1i(maskLocations[1], 2);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[2]);
        GLES20.glUniform1i(maskLocations[2], 3);
    }

    public void setRotation(final Rotation rotation, final boolean flipHorizontal,
                            final boolean flipVertical) {
        float[] rotatedTex = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        // 32 bytes hold 8 floats, an (s, t) pair for each of four vertices; native byte order is
        // used because GL reads this memory directly.
        final ByteBuffer bBuffer = ByteBuffer.allocateDirect(32)
                .order(ByteOrder.nativeOrder());
        FloatBuffer fBuffer = bBuffer.asFloatBuffer();
        fBuffer.put(rotatedTex);
        fBuffer.flip();
        // The new buffer is used from the next bindAttributes call on.
        texCoordBuffer = bBuffer;
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        maskLocations[0] = GLES20.glGetUniformLocation(getProgram(), "mt_tempData1");//纹理取样点
        maskLocations[1] = GLES20.glGetUniformLocation(getProgram(), "mt_tempData2");//纹理取样点
        maskLocations[2] = GLES20.glGetUniformLocation(getProgram(), "mt_tempData3");//纹理取样点

        GLES20.glEnableVertexAttribArray(texCoordLocation);

        runOnDraw(new LiuNianLoadTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(3, textureIds, 0);
        textureIds[0] = -1;
        textureIds[1] = -1;
        textureIds[2] = -1;
    }

    @Override
    protected void bindAttributes() {
        GLES20.glEnableVertexAttribArray(texCoordLocation);

        bindTextures();

        // glVertexAttribPointer starts reading at the buffer's current position, so it is reset to
        // the first vertex before each draw.
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0,
                texCoordBuffer);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }

}
