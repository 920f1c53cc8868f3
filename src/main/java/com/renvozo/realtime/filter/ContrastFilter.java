package com.renvozo.realtime.filter;

import android.content.Context;

/**
 * Contrast effect (filter id 149). The effect is all in its shader.
 */
public class ContrastFilter extends TexCoordFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Contrast.mtsl2";

    /**
     * Only the shader path reaches super; the context is not passed on.
     */
    public ContrastFilter(Context context) {
        super(SHADER_PATH);
    }
}
