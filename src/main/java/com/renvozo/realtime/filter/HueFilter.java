/*
 * Draws with the Shader_WuCha fragment shader, which ShaderFilter loads from SHADER_PATH, plus two
 * extras: a 256×1 RGBA texture built from three integer tables and a second coordinate attribute,
 * aTextCoord. onInit queues WuChaLoadTask, so the texture is uploaded on the GL thread at the
 * start of the first onDraw. On every draw, bindAttributes binds that texture on unit 1 as
 * mt_mask_0 and feeds aTextCoord from the rotated buffer that setRotation built. release calls
 * onDestroy, which deletes the texture so that a later init uploads it again.
 */
package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureRotationUtil.Rotation;
import com.renvozo.realtime.util.TextureUploader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class HueFilter extends ShaderFilter {

    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_WuCha.mtsl2";
    /**
     * Holds eight floats (four x,y pairs) in native byte order. It is replaced on each setRotation
     * call.
     */
    private ByteBuffer textCoordBuffer;
    private int textCoordLocation;
    /**
     * Slot 0 holds the location of mt_mask_0, or -1 if the shader lacks it.
     */
    private int[] maskLocation = new int[1];

    /**
     * -1 means "not uploaded": loadMaskTexture checks this value, and onDestroy sets it back.
     */
    private int[] maskTextureId = new int[]{-1};
    private Context context;

    public HueFilter(Context context) {
        super(SHADER_PATH);
        this.context = context;
        // Building the coordinate buffer here means it already exists before the first
        // bindAttributes call reads it.
        setRotation(Rotation.ROTATION_270, false, false);
    }

    /**
     * Only the first call after construction or onDestroy uploads anything; later calls do
     * nothing. It needs a current GL context, which is why onInit queues it through runOnDraw
     * rather than calling it directly.
     */
    final void loadMaskTexture() {
        if (maskTextureId[0] == -1) {
            // Making unit 1 active first keeps the upload's texture bind from replacing the input
            // texture on unit 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);

            // 1024 bytes is 256 texels of 4 bytes each (RGBA).
            byte[] input = new byte[1024];

            int[] r = {0, 0, 0, 0, 0, 0, 0, 0, 2, 2, 2, 4, 5, 5, 8, 10, 11, 11, 13, 14, 15, 18, 22, 27, 30,
                    35, 36, 41, 42, 45, 48, 52, 53, 54, 56, 61, 64, 65, 66, 68,
                    71, 74, 76, 78, 79, 81, 82, 86, 87, 88, 90, 91, 93, 95, 97,
                    98, 100, 103, 104, 105, 106, 107, 109, 110, 112, 114, 116,
                    117, 118, 121, 122, 123, 124, 125, 127, 130, 130, 131, 132,
                    133, 136, 137, 138, 139, 140, 141, 142, 145, 146, 147, 148,
                    149, 150, 150, 152, 153, 154, 156, 157, 158, 159, 161, 162,
                    163, 164, 164, 165, 168, 169, 170, 171, 171, 172, 173, 174,
                    175, 176, 177, 178, 179, 181, 181, 184, 184, 185, 186, 187,
                    187, 187, 188, 189, 190, 192, 193, 194, 195, 195, 196, 196,
                    199, 199, 199, 200, 202, 203, 203, 205, 206, 207, 207, 208,
                    209, 209, 210, 211, 212, 213, 214, 215, 216, 217, 218, 218,
                    219, 219, 220, 221, 223, 223, 223, 224, 225, 226, 227, 228,
                    230, 230, 231, 231, 231, 232, 233, 234, 235, 235, 236, 238,
                    238, 239, 240, 240, 241, 242, 242, 242, 243, 243, 243, 245,
                    245, 245, 245, 245, 246, 246, 247, 247, 248, 248, 249, 249,
                    249, 250, 250, 251, 251, 251, 252, 252, 252, 252, 253, 253,
                    253, 253, 254, 254, 254, 254, 254, 254, 254, 254, 255, 255,
                    255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255,
                    255, 255, 255, 255, 255, 255, 255, 255, 255};
            int[] g = {0, 0, 0, 0, 0, 0, 0, 4, 5, 10, 13, 15, 17, 18, 20, 22,
                    23, 25, 25, 28, 30, 33, 33, 34, 37, 39, 39, 43, 44, 45, 46,
                    50, 51, 52, 54, 55, 55, 56, 60, 61, 62, 63, 65, 68, 69, 70,
                    71, 72, 75, 76, 78, 79, 80, 83, 84, 86, 87, 87, 89, 90, 91,
                    92, 93, 95, 95, 97, 98, 100, 101, 103, 103, 104, 105, 106,
                    107, 109, 112, 113, 114, 115, 116, 117, 117, 118, 120, 122,
                    123, 124, 125, 126, 127, 130, 131, 131, 132, 133, 134, 136,
                    137, 138, 139, 140, 141, 142, 143, 145, 146, 146, 147, 148,
                    149, 150, 152, 153, 154, 155, 156, 157, 158, 159, 161, 161,
                    162, 163, 164, 164, 165, 168, 169, 170, 171, 173, 173, 174,
                    174, 175, 176, 176, 177, 179, 180, 182, 182, 184, 185, 186,
                    187, 187, 187, 188, 190, 190, 192, 193, 194, 196, 197, 197,
                    197, 197, 201, 201, 201, 202, 203, 204, 205, 206, 206, 207,
                    208, 210, 211, 212, 212, 213, 214, 214, 214, 216, 217, 219,
                    219, 220, 221, 223, 223, 223, 223, 224, 226, 227, 227, 228,
                    228, 230, 230, 230, 231, 232, 234, 234, 235, 236, 238, 238,
                    238, 239, 240, 240, 242, 242, 243, 245, 245, 245, 246, 247,
                    248, 250, 251, 251, 251, 251, 251, 252, 252, 252, 253, 253,
                    253, 253, 253, 254, 254, 255, 255, 255, 255, 255, 255, 255,
                    255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255, 255,
                    255, 255};
            int[] b = {41, 41, 43, 43, 44, 48, 48, 48, 50, 52, 53, 53, 55, 56, 58, 61,
                    61, 62, 63, 64, 65, 65, 66, 69, 69, 71, 71, 74, 75, 75, 76,
                    78, 79, 80, 81, 83, 83, 84, 86, 86, 87, 88, 89, 90, 91, 93,
                    93, 95, 96, 96, 97, 98, 99, 100, 101, 103, 104, 104, 105,
                    106, 106, 106, 109, 110, 110, 112, 113, 113, 115, 115, 116,
                    116, 117, 118, 120, 121, 123, 123, 124, 124, 125, 126, 126,
                    127, 129, 130, 130, 130, 131, 132, 132, 134, 134, 134, 136,
                    137, 138, 138, 139, 139, 140, 142, 143, 145, 145, 146, 147,
                    147, 147, 148, 149, 150, 150, 152, 152, 153, 154, 154, 154,
                    155, 155, 156, 157, 158, 158, 161, 162, 163, 163, 163, 163,
                    164, 164, 164, 165, 165, 166, 169, 169, 170, 170, 171, 172,
                    173, 173, 173, 174, 175, 175, 175, 176, 177, 178, 178, 179,
                    180, 181, 181, 182, 182, 182, 184, 184, 185, 186, 187, 187,
                    187, 188, 188, 188, 189, 189, 190, 190, 192, 192, 193, 194,
                    194, 194, 196, 197, 197, 197, 199, 200, 200, 200, 200, 201,
                    201, 202, 203, 203, 204, 204, 205, 205, 205, 206, 207, 207,
                    208, 209, 209, 209, 210, 210, 211, 211, 212, 212, 213, 213,
                    214, 215, 215, 216, 217, 217, 217, 218, 218, 218, 219, 220,
                    220, 221, 223, 223, 223, 223, 223, 224, 224, 225, 226, 226,
                    227, 227, 227, 227, 228, 230, 230, 230, 230, 231, 231, 231,
                    232, 233, 233, 234, 235};

            // Texel i fills bytes 4i to 4i+3 as R, G, B, A. The (byte) cast keeps the low 8 bits,
            // so 200 is stored as -56 and read back by GL as 200. The alpha byte of -1 is 0xFF,
            // which is fully opaque.
            for (int i = 0; i < 256; i++) {
                input[i * 4 + 3] = -1;
                input[i * 4 + 0] = (byte)r[i];
                input[i * 4 + 1] = (byte)g[i];
                input[i * 4 + 2] = (byte)b[i];
            }

            ByteBuffer buffer = ByteBuffer.wrap(input);

            // The 1024 bytes are passed as a 256-wide, 1-high texture, and the returned id marks
            // the texture as loaded.
            maskTextureId[0] = TextureUploader.loadTexture(buffer, 256, 1, TextureUploader.NO_TEXTURE);
        }
    }

    /**
     * Uses the same unit (1) as the upload and points mt_mask_0 at it on every draw. Unit 1 is
     * left active afterwards.
     */
    private void bindMaskTexture() {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTextureId[0]);
        GLES20.glUniform1i(maskLocation[0], 1);
    }

    /**
     * 4 * 8 bytes is room for 8 floats, so the table returned by getRotation must fit in 8 floats
     * or put overflows. A direct, native-order buffer lets GL read the floats in place.
     */
    public void setRotation(final Rotation rotation, final boolean flipHorizontal, final boolean flipVertical) {
        float[] rotatedTex = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        ByteBuffer coordBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());
        FloatBuffer floatBuffer = coordBuffer.asFloatBuffer();
        floatBuffer.put(rotatedTex);
        // flip only moves the float view's limit. The byte buffer stays at position 0, and
        // bindAttributes rewinds it again before each use.
        floatBuffer.flip();

        textCoordBuffer = coordBuffer;
    }

    /**
     * ShaderFilter.onInit builds the program first, because the location lookups below need it.
     */
    @Override
    public void onInit(final int textureType) {
        super.onInit(textureType);

        textCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        maskLocation[0] = GLES20.glGetUniformLocation(getProgram(), "mt_mask_0");
        GLES20.glEnableVertexAttribArray(textCoordLocation);
        // The task runs at the start of the next onDraw, after glUseProgram, so the upload happens
        // on the GL thread.
        runOnDraw(new WuChaLoadTask(this));
    }

    @Override
    public boolean isInitialized() {
        return super.isInitialized();
    }

    /**
     * release calls this after deleting the program. Setting the id back to -1 lets a later init
     * reload the texture.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, maskTextureId, 0);
        maskTextureId[0] = -1;
    }

    @Override
    protected void bindAttributes() {
        //绑定纹理
        GLES20.glEnableVertexAttribArray(textCoordLocation);

        // Runs after BaseFilter.onDraw has bound the input on unit 0, so the mask goes on unit 1
        // without displacing it.
        bindMaskTexture();

        // GL reads from the buffer's current position, so it is rewound to vertex 0. The two
        // floats per vertex with stride 0 match the x,y pairs that setRotation wrote.
        textCoordBuffer.position(0);
        //此处数据类型，还有大小，需要与加载时，保持一致
        GLES20.glVertexAttribPointer(textCoordLocation, 2, GLES20.GL_FLOAT, false, 0, textCoordBuffer);
    }
}
