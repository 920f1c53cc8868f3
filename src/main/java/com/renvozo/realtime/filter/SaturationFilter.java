package com.renvozo.realtime.filter;

import android.content.Context;

/**
 * Saturation effect (filter id 107). The effect is all in its shader.
 */
public class SaturationFilter extends TexCoordFilter {
    /**
     * Adds no uniforms or textures, so initLocations and bindTextures stay the no-ops from
     * TexCoordFilter.
     */
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Saturation.mtsl2";

    public SaturationFilter(Context context) {
        super(SHADER_PATH);
    }
}
