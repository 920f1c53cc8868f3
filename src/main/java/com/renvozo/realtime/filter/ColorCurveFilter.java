/*
 * Colour-curve effect: a CryptImageFilter whose shader samples the encrypted curve image,
 * assets/style/130, through mt_tempData1 on texture unit 1.
 */
package com.renvozo.realtime.filter;

import android.content.Context;

/**
 * Colour-curve effect (filter id 130): its curve image on texture unit 1.
 */
public class ColorCurveFilter extends CryptImageFilter {
    private static final String SHADER_PATH = "assets/real_filter/shader/Shader_ColorCurve.mtsl2";
    private static final String IMAGE_PATH = "assets/style/130";

    public ColorCurveFilter(Context context) {
        super(SHADER_PATH, IMAGE_PATH, "mt_tempData1");
    }

    @Override
    public void onInit(int textureType) {
        super.onInit(textureType);

        // Queued after super.onInit, so the program and uniform locations exist when the image is
        // loaded.
        runOnDraw(new ColorCurveLoadTask(this));
    }
}
