package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.renvozo.core.TestImages;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeethBeautyProcessorTest {

    /** The whitening LUT pass; a null image gives false here rather than reaching FilterProcessor. */
    @Test
    public void whitensARealImageAndGuardsNull() {
        assertTrue(TeethBeautyProcessor.whiteProc(TestImages.nativeBitmap(32, 24)));
        assertTrue(TeethBeautyProcessor.whiteProc(TestImages.bitmap(32, 24)));
        assertFalse(TeethBeautyProcessor.whiteProc((NativeBitmap) null));
        assertFalse(TeethBeautyProcessor.whiteProc((Bitmap) null));
    }
}
