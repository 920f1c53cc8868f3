package com.renvozo.realtime.filter;

import android.content.Context;
import android.opengl.GLES20;

/**
 * Last stage of the process chain (after the two Gauss passes): blends the blurred picture with
 * the original, which FilterGroup hands over through setSourceTexture, at a level set once.
 */
public class ProcessFilter extends TexCoordFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Process.mtsl2";

    private int sourceLocation;
    private int levelLocation;

    public ProcessFilter(Context context) {
        super(SHADER_PATH);
    }

    /**
     * GL thread only, after glUseProgram; onInit queues it with level 0. The program keeps the value.
     */
    final void process(int level) {
        // The int is sent as a float uniform, so level 3 arrives as 3.0.
        GLES20.glUniform1f(levelLocation, level);
    }

    @Override
    void initLocations() {
        sourceLocation = GLES20.glGetUniformLocation(getProgram(), "mt_tempData1");
        // glGetUniformLocation returns -1 for a name missing from the shader. Uniform calls on -1
        // are ignored.
        levelLocation = GLES20.glGetUniformLocation(getProgram(), "level");
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        // Queued because process needs the GL thread and the program in use.
        runOnDraw(new ProcessTask(this));
    }

    @Override
    void bindTextures() {
        // The original picture on unit 1, beside the blurred one on unit 0.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        // sourceTextureId comes from FilterGroup. Unit 1 must match the 1 given to the sampler.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sourceTextureId);
        GLES20.glUniform1i(sourceLocation, 1);
    }
}
