package com.renvozo.realtime.filter;

import android.content.Context;

/**
 * Blur effect (filter id 126). The effect is all in its shader.
 */
public class BlurFilter extends TexCoordFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Blur.mtsl2";

    /**
     * Only the shader path reaches super; the context is not passed on.
     */
    public BlurFilter(Context context) {
        super(SHADER_PATH);
    }
}
