package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.renvozo.core.TestImages;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautyProcessorTest {

    @Test
    public void effectsRunOnARealImageWithoutFaceData() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);

        assertTrue(BeautyProcessor.skinBeauty(image, null, null, false, 0.5f));
        assertTrue(BeautyProcessor.skinBeauty(bitmap, null, null, false, 0.5f));
        assertTrue(BeautyProcessor.simpleBeauty(image, BeautyProcessor.DEFAULT_BEAUTY_LEVEL));
        assertTrue(BeautyProcessor.simpleBeauty(bitmap, BeautyProcessor.MAX_BEAUTY_LEVEL));
        assertTrue(BeautyProcessor.simpleBeautyExt(image, BeautyProcessor.TYPE_PHONE_CUSTOM, 4, 0.5f, 0.5f));
        assertTrue(BeautyProcessor.simpleBeautyExt(bitmap, BeautyProcessor.TYPE_PHONE_CUSTOM, 4, 0.5f, 0.5f));
        assertTrue(BeautyProcessor.autoContrast(image, 0.5f));
        assertTrue(BeautyProcessor.autoContrast(bitmap, 0.5f));
        assertTrue(BeautyProcessor.skinColorAdjust(image, 0.5f));
    }

    @Test
    public void aNullImageGivesFalse() {
        assertFalse(BeautyProcessor.skinBeauty((NativeBitmap) null, new FaceData(), new InterPoint(), false, 0.5f));
        assertFalse(BeautyProcessor.skinBeauty((Bitmap) null, null, null, false, 0.5f));
        assertFalse(BeautyProcessor.simpleBeauty((NativeBitmap) null, 4));
        assertFalse(BeautyProcessor.simpleBeautyExt((Bitmap) null, 0, 4, 0.5f, 0.5f));
        assertFalse(BeautyProcessor.autoContrast((NativeBitmap) null, 0.5f));
        assertFalse(BeautyProcessor.skinColorAdjust(null, 0.5f));
    }
}
