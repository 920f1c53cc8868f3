package com.renvozo.realtime.filter;

import android.content.Context;

/**
 * Warp effect (filter id 220). The effect is all in its shader.
 */
public class WarpFilter extends TexCoordFilter {
    /**
     * Adds no uniforms or textures, so initLocations and bindTextures stay the no-ops.
     */
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Warp.mtsl2";

    public WarpFilter(Context context) {
        super(SHADER_PATH);
    }
}
