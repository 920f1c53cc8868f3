package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Mosaic effect (filter id 174): blocks whose edge is set once, on the 480-pixel scale the
 * Gauss passes use for their step.
 */
public class MosaicFilter extends TexCoordFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Mosaic.mtsl2";
    /**
     * Block edge in pixels on the 480-pixel scale.
     */
    private static final float BLOCK_SIZE = 12;

    private int fsizeLocation;

    public MosaicFilter(Context context) {
        super(SHADER_PATH);
    }

    /**
     * GL thread only, after glUseProgram; onInit queues it. The program keeps the value.
     */
    final void prepare() {
        // Sends 12 / 480 = 0.025 to fsize.
        GLES20.glUniform1f(fsizeLocation, BLOCK_SIZE / 480f);
    }

    @Override
    void initLocations() {
        fsizeLocation = GLES20.glGetUniformLocation(getProgram(), "fsize");
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        // Queued because prepare needs the GL thread and the program in use.
        runOnDraw(new MosaicPrepareTask(this));
    }
}
