/*
 * Draws with the Dackcorner shader and three extra textures on units 1 to 3. The first is the
 * Bitmap that NativeLibrary.loadCryptImage returns for cryptImagePath; the other two are PNG
 * assets. onInit queues DarkCornerLoadTask, so the uploads happen on the GL thread during the
 * first onDraw. On every draw, bindAttributes sets the alpha uniform to 1, binds all three
 * textures, and feeds aTextCoord from the rotated buffer that setRotation built.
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

public class RemoteLookupFilter extends ShaderFilter {

    private static final String DARK_CORNER_SHADER_PATH = "assets/real_filter/shader/Shader_Dackcorner.mtsl2";
    private Context context;
    private ByteBuffer textCoordBuffer;
    private int textCoordLocation;
    /**
     * Holds the locations of mt_tempData1, mt_tempData2 and mt_tempData3. Index i is paired with
     * textureIds[i] and texture unit i + 1.
     */
    private int[] maskLocations = new int[3];
    private String cryptImagePath = null;

    /**
     * -1 means "not uploaded". Each slot is checked separately, and onDestroy resets all three.
     */
    private int[] textureIds = new int[]{-1, -1, -1};
    private float alpha;
    /**
     * This is the shader's "alpha" uniform, separate from the inherited alphaLocation, which holds
     * filterAlpha.
     */
    private int alphaLocation2;

    public RemoteLookupFilter(Context context, String cryptImagePath) {
        super(DARK_CORNER_SHADER_PATH);
        this.context = context;
        this.cryptImagePath = cryptImagePath;
        setRotation(Rotation.ROTATION_270, false, false);
    }

    /**
     * Each slot is loaded only while its id is still -1, so a later call uploads just the slots
     * that are still empty.
     */
    final void loadTextures() {
        if (textureIds[0] == -1) {
            Bitmap map = NativeLibrary.loadCryptImage(cryptImagePath);
            // Each upload makes its own unit active first, so it does not disturb the input
            // texture on unit 0. An image that cannot be read is not uploaded.
            if (map != null) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                textureIds[0] = TextureUploader.loadTexture(map, TextureUploader.NO_TEXTURE, false);
                map.recycle();
            }
        }

        if (textureIds[1] == -1) {
            Bitmap map = BitmapAssetLoader.loadFromAssets(context, "style/PSMultiple.png");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
            textureIds[1] = TextureUploader.loadTexture(map, TextureUploader.NO_TEXTURE, false);
            map.recycle();
        }

        if (textureIds[2] == -1) {
            Bitmap map = BitmapAssetLoader.loadFromAssets(context, "style/BeautyDarkCorner.png");
            GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
            textureIds[2] = TextureUploader.loadTexture(map, TextureUploader.NO_TEXTURE, false);
            map.recycle();
        }

    }

    /**
     * Pairs each unit with a matching sampler value: textureIds[0] goes on unit 1 for
     * mt_tempData1, [1] on unit 2, and [2] on unit 3. Unit 3 is left active afterwards.
     */
    private void bindTextures() {
        alpha = 1f;
        GLES20.glUniform1f(alphaLocation2, alpha);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);
        GLES20.glUniform1i(maskLocations[0], 1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[1]);
        GLES20.glUniform1i(maskLocations[1], 2);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[2]);
        GLES20.glUniform1i(maskLocations[2], 3);
    }


    /**
     * 4 * 8 bytes is room for 8 floats, or four x,y pairs. The direct, native-order buffer lets GL
     * read the floats in place.
     */
    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        float[] rotatedTex = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        ByteBuffer coordBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = coordBuffer.asFloatBuffer();
        floatBuffer.put(rotatedTex);
        floatBuffer.flip();

        textCoordBuffer = coordBuffer;
    }

    /**
     * The program must exist before the location lookups, and the load task runs at the start of
     * the next onDraw.
     */
    @Override
    public void onInit(final int textureType) {
        super.onInit(textureType);

        textCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        maskLocations[0] = GLES20.glGetUniformLocation(getProgram(), "mt_tempData1");
        maskLocations[1] = GLES20.glGetUniformLocation(getProgram(), "mt_tempData2");
        maskLocations[2] = GLES20.glGetUniformLocation(getProgram(), "mt_tempData3");
        alphaLocation2 = GLES20.glGetUniformLocation(getProgram(), "alpha");
        GLES20.glEnableVertexAttribArray(textCoordLocation);
        runOnDraw(new DarkCornerLoadTask(this));
    }

    @Override
    public boolean isInitialized() {
        return super.isInitialized();
    }

    /**
     * Setting all three ids back to -1 lets a later init reload every texture.
     */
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
        //绑定纹理
        GLES20.glEnableVertexAttribArray(textCoordLocation);
        bindTextures();

        // GL reads from the buffer's current position, so it is rewound to vertex 0, giving two
        // floats per vertex with stride 0.
        textCoordBuffer.position(0);
        //此处数据类型，还有大小，需要与加载时，保持一致
        GLES20.glVertexAttribPointer(textCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textCoordBuffer);
    }
}
