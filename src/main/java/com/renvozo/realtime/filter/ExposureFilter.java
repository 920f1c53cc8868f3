/*
 * Exposure effect: a CryptImageFilter whose shader samples the encrypted image assets/style/119
 * through mt_tempData1 on texture unit 1.
 */
package com.renvozo.realtime.filter;

import android.content.Context;

/**
 * Exposure effect (filter id 119): its image on texture unit 1.
 */
public class ExposureFilter extends CryptImageFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_Exposure.mtsl2";
    private static final String IMAGE_PATH = "assets/style/119";

    public ExposureFilter(Context context) {
        super(SHADER_PATH, IMAGE_PATH, "mt_tempData1");
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        // Queued after super.onInit, so the program and uniform locations exist before the image
        // loads.
        runOnDraw(new ExposureLoadTask(this));
    }
}
