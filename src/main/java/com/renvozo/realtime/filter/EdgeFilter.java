package com.renvozo.realtime.filter;

import android.content.Context;

/**
 * Edge effect (filter id 175). The effect is all in its shader.
 */
public class EdgeFilter extends TexCoordFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Edge.mtsl2";

    /**
     * Only the shader path reaches super; the context is not passed on.
     */
    public EdgeFilter(Context context) {
        super(SHADER_PATH);
    }
}
