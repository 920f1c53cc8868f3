package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.renvozo.core.TestImages;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EyeBrightProcessorTest {

    /** Face data and points are optional (sent as handle 0); only the image is required. */
    @Test
    public void runsWithOrWithoutFaceDataAndNeedsAnImage() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);

        assertTrue(EyeBrightProcessor.autoBrightEye(image, null, null, 1.0f));
        assertTrue(EyeBrightProcessor.autoBrightEye(bitmap, null, new InterPoint(), 1.0f));
        assertTrue(EyeBrightProcessor.brightProc(image, EyeBrightProcessor.DEFAULT_BRIGHT_INTENSITY,
                EyeBrightProcessor.DEFAULT_BRIGHT_RADIUS));
        assertTrue(EyeBrightProcessor.brightProc(bitmap, 5, 16));

        assertFalse(EyeBrightProcessor.autoBrightEye((NativeBitmap) null, null, null, 1.0f));
        assertFalse(EyeBrightProcessor.autoBrightEye((Bitmap) null, null, null, 1.0f));
        assertFalse(EyeBrightProcessor.brightProc((NativeBitmap) null, 5, 16));
        assertFalse(EyeBrightProcessor.brightProc((Bitmap) null, 5, 16));
    }
}
