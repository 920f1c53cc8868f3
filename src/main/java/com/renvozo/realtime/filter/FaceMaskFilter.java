package com.renvozo.realtime.filter;

import android.content.Context;

/**
 * Face-mask effect (filter id 120): its mask image on texture unit 1.
 */
public class FaceMaskFilter extends CryptImageFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_FaceMask.mtsl2";
    private static final String IMAGE_PATH = "assets/style/120";

    public FaceMaskFilter(Context context) {
        // Uses the mt_mask_0 sampler, unlike the colour-curve and exposure filters.
        super(SHADER_PATH, IMAGE_PATH, "mt_mask_0");
    }

    /**
     * GL thread only; onInit queues it.
     */
    final void prepare() {
        // Does nothing besides loadTextures.
        loadTextures();
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        // Queued because prepare must run on the GL thread.
        runOnDraw(new FaceMaskPrepareTask(this));
    }
}
