/*
 * Checks that each BeautyProcessor entry point returns false when given a null image, for both the
 * NativeBitmap and the Bitmap overloads.
 */
package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BeautyProcessorTest {

    @Test
    public void aNullImageGivesFalse() {
        // The casts choose between the NativeBitmap and Bitmap overloads, which a bare null could
        // not do.
        assertFalse(BeautyProcessor.skinBeauty((NativeBitmap) null, new FaceData(), new InterPoint(), false, 0.5f));
        // The face arguments are null here as well, and the call must still return false rather
        // than throw.
        assertFalse(BeautyProcessor.skinBeauty((Bitmap) null, null, null, false, 0.5f));
        assertFalse(BeautyProcessor.simpleBeauty((NativeBitmap) null, 4));
        assertFalse(BeautyProcessor.simpleBeautyExt((Bitmap) null, 0, 4, 0.5f, 0.5f));
        assertFalse(BeautyProcessor.autoContrast((NativeBitmap) null, 0.5f));
        assertFalse(BeautyProcessor.skinColorAdjust(null, 0.5f));
    }
}
