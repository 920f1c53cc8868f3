/*
 * Draws a shader program that samples three extra textures on units 1 to 3 and gives it its own
 * texture coordinates rotated 270°. The first texture comes through NativeLibrary.loadCryptImage
 * and the other two from bitmap assets. onInit finds the locations and hands a MysticalLoadTask to
 * runOnDraw. loadTextures uploads each texture whose id is still -1, bindAttributes binds all
 * three and the coordinates on each draw, and onDestroy deletes them and restores -1 so a later
 * load uploads them again.
 */
package com.renvozo.realtime.filter;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.renvozo.core.NativeLibrary;
import com.renvozo.realtime.util.BitmapAssetLoader;
import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;
import com.renvozo.realtime.util.TextureUploader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class MysticalFilter extends ShaderFilter {
    private final static String SHADER_PATH = "assets/real_filter/shader/Shader_Mystical.mtsl2";

    private int[] maskLocations = new int[3];
    private int texCoordLocation;
    private int spareLocation;
    private ByteBuffer texCoordBuffer;//特殊纹理顶点缓存区
    /**
     * -1 marks a texture as not yet uploaded; each slot is loaded on its own, so one failed slot
     * does not stop the others.
     */
    private int[] textureIds = new int[]{-1, -1, -1};

    private Context context;

    public MysticalFilter(Context context) {
        super(SHADER_PATH);

        this.context = context;

        setRotation(TextureRotationUtil.Rotation.ROTATION_270, false, false);
    }

    final void loadTextures() {
        // While the image cannot be read this id stays -1, so the next loadTextures call tries
        // again.
        if (textureIds[0] == -1) {
            Bitmap bitmap = NativeLibrary.loadCryptImage("assets/style/361");

            // An image that cannot be read is not uploaded.
            if (bitmap != null) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                textureIds[0] = TextureUploader
                        .loadTexture(bitmap, TextureUploader.NO_TEXTURE, false);
                bitmap.recycle();
            }
        }
        if (textureIds[1] == -1) {
            Bitmap bitmap = BitmapAssetLoader.loadFromAssets(context,"style/PSScreen.png");

            // Units 1, 2 and 3 used for the uploads are the same units bindTextures binds and
            // hands to the samplers.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            textureIds[1] = TextureUploader
                    .loadTexture(bitmap, TextureUploader.NO_TEXTURE, false);
            // Recycled right after the upload call; the Bitmap is not kept.
            bitmap.recycle();
        }
        if (textureIds[2] == -1) {
            Bitmap bitmap = BitmapAssetLoader.loadFromAssets(context,"style/361JB.jpg");

            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            textureIds[2] = TextureUploader
                    .loadTexture(bitmap, TextureUploader.NO_TEXTURE, false);
            bitmap.recycle();
        }
    }

    private void bindTextures() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        // The sampler takes the unit number, so 1, 2 and 3 here must follow the units used in
        // bindTextures.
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
        // 32 bytes hold 8 floats: an (s, t) pair for each of four vertices, in native byte order.
        final ByteBuffer bBuffer = ByteBuffer.allocateDirect(32)
                .order(ByteOrder.nativeOrder());
        FloatBuffer fBuffer = bBuffer.asFloatBuffer();
        fBuffer.put(rotatedTex);
        fBuffer.flip();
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

        runOnDraw(new MysticalLoadTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // All three ids go back to -1 so every texture is uploaded again on the next load.
        GLES20.glDeleteTextures(3, textureIds, 0);
        textureIds[0] = -1;
        textureIds[1] = -1;
        textureIds[2] = -1;
    }

    @Override
    protected void bindAttributes() {
        GLES20.glEnableVertexAttribArray(texCoordLocation);

        bindTextures();

        // glVertexAttribPointer reads from the buffer's current position, so it is rewound before
        // each draw.
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0,
                texCoordBuffer);
    }

    @Override
    public boolean isReady() {
        return super.isReady();
    }
}
