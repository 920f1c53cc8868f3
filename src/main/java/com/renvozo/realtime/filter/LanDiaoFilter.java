/*
 * A two-texture shader pass: besides its source it samples a 256x1 RGBA mask texture built from
 * three per-channel tables, bound on texture unit 1 to the uniform mt_mask_0. onInit looks up the
 * attribute and uniform and queues a LanDiaoLoadTask through runOnDraw. prepare uploads the mask
 * only while maskTexture[0] is -1. bindAttributes, the ShaderFilter hook, binds the mask and
 * points aTextCoord at the rotated coordinates. onDestroy deletes the mask and sets the id back to
 * -1, so a later prepare builds it again.
 */
package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

import com.renvozo.realtime.util.TextureRotationUtil;
import com.renvozo.realtime.util.TextureUploader;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class LanDiaoFilter extends ShaderFilter {

    private static final String shaderPath = "assets/real_filter/shader/Shader_LanDiao.mtsl2";

    /**
     * Location of the mt_mask_0 sampler uniform, filled in by onInit.
     */
    private int[] maskLocation = new int[1];
    private int texCoordLocation;

    private Context context;

    /**
     * -1 means no mask uploaded yet. prepare checks it, and onDestroy restores it.
     */
    private int maskTexture[] = {-1};
    private ByteBuffer vertexBuffer;

    public LanDiaoFilter(Context context) {
        super(shaderPath);
        this.context = context;
        setRotation(TextureRotationUtil.Rotation.ROTATION_270,false,false);
    }

    final void prepare() {

        // The guard makes repeat calls do nothing once the mask exists.
        if (maskTexture[0] == -1) {

            // Unit 1 is made active before the upload, so any binding done while loading affects
            // unit 1, not unit 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            // 256 entries of 4 bytes each.
            byte[] buffer = new byte[1024];

            // 256-entry RGBA color lookup table
            int[] mt_mask_R = { 0, 1, 2, 5, 7, 9, 11, 14, 15, 18, 20, 22, 24, 26, 28, 32, 32, 38, 38, 40, 43, 44, 47, 48, 51, 53, 55, 56, 58, 60, 62, 66, 63, 68, 66, 68, 70, 72, 73, 75, 77, 78, 80, 82, 83, 84, 87, 91, 90, 95, 93, 94, 96, 98, 99, 100, 102, 103, 105, 106, 108, 109, 111, 115, 114, 119, 116, 118, 119, 120, 121, 123, 125, 126, 127, 128, 129, 131, 132, 137, 135, 140, 138, 139, 140, 141, 142, 143, 145, 146, 147, 148, 149, 150, 152, 155, 154, 159, 156, 157, 158, 159, 160, 161, 162, 163, 164, 165, 166, 167, 168, 172, 170, 174, 172, 173, 174, 175, 176, 177, 178, 179, 179, 180, 181, 182, 183, 186, 184, 189, 186, 187, 187, 189, 189, 191, 191, 192, 193, 193, 193, 194, 196, 199, 197, 201, 199, 199, 200, 201, 201, 202, 203, 203, 204, 205, 205, 206, 207, 209, 209, 211, 209, 210, 210, 211, 212, 213, 213, 214, 214, 215, 216, 217, 217, 219, 218, 221, 220, 220, 220, 221, 221, 222, 223, 223, 224, 224, 225, 225, 226, 227, 226, 229, 228, 228, 228, 229, 230, 231, 231, 231, 232, 232, 233, 233, 234, 234, 235, 236, 235, 236, 237, 237, 237, 238, 238, 239, 239, 240, 240, 240, 241, 241, 242, 243, 242, 243, 244, 244, 244, 245, 245, 245, 245, 246, 247, 247, 247, 248, 248, 249, 249, 250, 250, 250, 250, 251, 251, 251, 252, 252, 252, 253, 254, 255 };
            int[] mt_mask_G = { 0, 1, 2, 5, 6, 7, 10, 11, 13, 15, 17, 19, 21, 22, 25, 27, 27, 32, 32, 35, 36, 37, 40, 41, 43, 45, 46, 48, 49, 51, 53, 56, 54, 58, 57, 58, 60, 62, 63, 64, 66, 68, 70, 71, 72, 74, 75, 79, 78, 83, 81, 82, 84, 85, 86, 88, 89, 90, 93, 94, 95, 96, 98, 102, 100, 105, 103, 104, 105, 107, 108, 109, 110, 111, 113, 114, 115, 116, 119, 122, 120, 125, 123, 124, 125, 126, 127, 129, 130, 131, 132, 133, 134, 135, 137, 140, 138, 144, 140, 142, 143, 144, 146, 147, 148, 149, 150, 150, 151, 152, 154, 157, 155, 160, 157, 159, 160, 161, 162, 163, 164, 165, 166, 167, 167, 168, 169, 173, 171, 175, 173, 174, 174, 175, 176, 177, 178, 179, 180, 180, 182, 182, 183, 187, 185, 189, 186, 187, 188, 188, 189, 190, 191, 192, 193, 194, 195, 195, 196, 198, 197, 200, 199, 200, 201, 202, 202, 202, 203, 204, 205, 206, 206, 207, 208, 210, 209, 212, 210, 211, 212, 212, 213, 214, 214, 215, 216, 216, 217, 218, 218, 221, 219, 222, 221, 222, 222, 223, 223, 224, 225, 225, 225, 226, 227, 228, 229, 230, 229, 231, 231, 231, 232, 232, 233, 233, 234, 235, 235, 235, 236, 237, 238, 239, 238, 239, 240, 240, 240, 241, 241, 242, 243, 243, 243, 244, 245, 245, 246, 246, 247, 248, 248, 248, 248, 249, 250, 250, 250, 251, 252, 252, 252, 253, 254, 255 };
            int[] mt_mask_B = { 0, 1, 3, 5, 6, 8, 11, 13, 15, 16, 18, 20, 22, 24, 25, 29, 29, 35, 35, 36, 38, 39, 43, 44, 45, 47, 49, 52, 53, 54, 56, 60, 57, 62, 61, 63, 64, 65, 67, 69, 71, 73, 74, 75, 77, 78, 81, 84, 83, 88, 87, 88, 89, 91, 92, 94, 96, 97, 99, 100, 102, 102, 105, 109, 107, 112, 110, 111, 113, 114, 116, 117, 118, 119, 120, 122, 123, 124, 127, 130, 128, 134, 131, 132, 134, 135, 136, 137, 139, 140, 141, 142, 143, 144, 146, 150, 147, 153, 151, 152, 153, 154, 155, 156, 157, 158, 159, 160, 161, 162, 164, 167, 165, 170, 167, 168, 169, 170, 171, 172, 173, 174, 175, 176, 177, 178, 180, 182, 181, 185, 183, 184, 185, 186, 187, 188, 189, 189, 190, 191, 192, 193, 194, 196, 195, 198, 197, 198, 199, 200, 200, 201, 202, 203, 203, 204, 205, 205, 207, 208, 208, 210, 209, 209, 210, 211, 212, 213, 213, 214, 215, 215, 216, 217, 218, 219, 218, 221, 220, 220, 221, 222, 222, 223, 223, 224, 225, 226, 226, 226, 227, 228, 228, 230, 229, 230, 231, 231, 231, 232, 232, 233, 233, 234, 234, 235, 236, 236, 236, 237, 237, 238, 238, 238, 239, 240, 240, 240, 241, 241, 241, 242, 242, 243, 243, 243, 244, 244, 245, 245, 246, 246, 246, 247, 247, 247, 247, 248, 248, 249, 249, 250, 250, 250, 251, 251, 251, 251, 252, 252, 252, 253, 253, 253, 254, 254 };

            // Entry i fills bytes 4i to 4i+3 in R, G, B, A order, with alpha always 0xff; entry 2,
            // for example, fills bytes 8 to 11.
            for (int i = 0; i < 256; i++) {
                buffer[i * 4 + 3] = (byte)0xff;
                // The cast keeps the low 8 bits, so 200 is stored as byte -56 but reads back as
                // 200 when treated as unsigned.
                buffer[i * 4 + 0] = (byte) mt_mask_R[i];
                buffer[i * 4 + 1] = (byte) mt_mask_G[i];
                buffer[i * 4 + 2] = (byte) mt_mask_B[i];
            }

            // Wraps the heap array without copying; its position starts at 0.
            ByteBuffer delectBuffer = ByteBuffer.wrap(buffer);
            int width = 256;
            int height = 1;
            // Storing the returned id clears the -1 guard for later prepare calls.
            maskTexture[0] = TextureUploader.loadTexture(delectBuffer, width,
                    height, TextureUploader.NO_TEXTURE);

        }
    }

    /**
     * The uniform value 1 must match the unit made active here; if they differ, the sampler reads
     * a different texture.
     */
    private void bindMaskTexture() {
        // 绑定Lut的Texture
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, maskTexture[0]);
        GLES20.glUniform1i(maskLocation[0], 1);
    }

    public void setRotation(final TextureRotationUtil.Rotation rotation,
                            final boolean flipHorizontal, final boolean flipVertical) {

        float[] textureCords = TextureRotationUtil.getRotation(rotation, flipHorizontal, flipVertical);
        FloatBuffer gTextureBuffer;
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder());
        gTextureBuffer = byteBuffer.asFloatBuffer();
        gTextureBuffer.put(textureCords);
        gTextureBuffer.flip();
        vertexBuffer = byteBuffer;
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        // aTextCoord carries this filter's own rotated coordinates, set in bindAttributes.
        texCoordLocation = GLES20.glGetAttribLocation(getProgram(), "aTextCoord");
        maskLocation[0] = GLES20.glGetUniformLocation(getProgram(), "mt_mask_0");

        GLES20.glEnableVertexAttribArray(texCoordLocation);

        // Queues the mask load rather than doing it inside onInit.
        runOnDraw(new LanDiaoLoadTask(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Deleted after super.onDestroy, then reset to -1 so that a re-initialised filter uploads
        // the mask again.
        GLES20.glDeleteTextures(1, maskTexture, 0);
        maskTexture[0] = -1;
    }

    @Override
    protected void bindAttributes() {

        // Binds the mask before the coordinates. The buffer is rewound so GL reads from the first
        // vertex: 2 floats per vertex, stride 0 for tightly packed data.
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        // 将纹理单元绑定到指定的uniform变量
        bindMaskTexture();
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0,vertexBuffer);

    }

    @Override
    public boolean isInitialized() {
        return super.isInitialized();
    }
}
