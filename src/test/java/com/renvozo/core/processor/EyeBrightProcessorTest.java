/*
 * Checks that both overloads of autoBrightEye and of brightProc return false when the image is
 * null.
 */
package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EyeBrightProcessorTest {

    @Test
    public void needsAnImage() {
        // The casts pick the NativeBitmap or the Bitmap overload; the other arguments are null
        // too.
        assertFalse(EyeBrightProcessor.autoBrightEye((NativeBitmap) null, null, null, 1.0f));
        assertFalse(EyeBrightProcessor.autoBrightEye((Bitmap) null, null, null, 1.0f));
        assertFalse(EyeBrightProcessor.brightProc((NativeBitmap) null, 5, 16));
        assertFalse(EyeBrightProcessor.brightProc((Bitmap) null, 5, 16));
    }
}
