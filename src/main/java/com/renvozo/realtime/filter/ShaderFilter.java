/*
 * Builds the program from asset paths through NativeLibrary.loadGLSLProgram instead of inline
 * sources. The BaseFilter sources are left null because onInit is replaced without calling super.
 * applyRenderState additionally writes the tracking scale to filterAlpha.
 */
package com.renvozo.realtime.filter;

import android.opengl.GLES20;

import com.renvozo.core.NativeLibrary;

public class ShaderFilter extends BaseFilter {
    protected int intensityLocation = -1;
    protected int alphaLocation = -1;

    private String vertexShaderPath;
    private String fragmentShaderPath;

    private static final String VERTEX_SHADER_PATH = "assets/real_filter/shader/Shader_Vertex.mtsl2";
    private static final String FRAGMENT_SHADER_PATH = "assets/real_filter/shader/Shader_Original.mtsl2";


    public ShaderFilter() {
        this(VERTEX_SHADER_PATH, FRAGMENT_SHADER_PATH);
    }

    public ShaderFilter(String fragmentPath) {
        this(VERTEX_SHADER_PATH, fragmentPath);
    }

    public ShaderFilter(String vertexPath, String fragmentPath) {
        super(null, null);

        vertexShaderPath = vertexPath;
        fragmentShaderPath = fragmentPath;
    }

    /**
     * intensityLocation stays -1 unless a subclass sets it, so by default this call does nothing.
     */
    public void setIntensity(float intensity) {
        if (intensityLocation != -1) {
            setFloatUniform(intensityLocation, intensity);
        }
    }

    /**
     * Does not set initialized; BaseFilter.init does that right after this returns. alphaLocation
     * is -1 when the shader has no filterAlpha uniform.
     */
    @Override
    public void onInit(int textureType) {
        this.textureType = textureType;
        program = NativeLibrary.loadGLSLProgram(vertexShaderPath, fragmentShaderPath, this.textureType, true);

        positionLocation = GLES20.glGetAttribLocation(program, "aPosition");
        textureLocation = GLES20.glGetUniformLocation(program, "inputTexture");
        cameraCoordLocation = GLES20.glGetAttribLocation(program, "aCameraVetexCoord");
        alphaLocation = GLES20.glGetUniformLocation(program, "filterAlpha");
    }

    @Override
    protected void applyRenderState(TrackingResult state) {
        // When the shader has filterAlpha, state.scale is written to it before the subclass
        // bindAttributes hook runs.
        if (alphaLocation != -1) {
            GLES20.glUniform1f(alphaLocation, state.scale);
        }
        bindAttributes();
    }
}
