/*
 * Checks that autoZoomEye returns false when either its image or its points are missing.
 */
package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.renvozo.core.TestImages;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EyeZoomProcessorTest {

    @Test
    public void needsAnImageAndInterPoints() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);
        InterPoint points = new InterPoint();

        // A real image with null points gives false for both image types.
        assertFalse(EyeZoomProcessor.autoZoomEye(image, null, 0.5f));
        assertFalse(EyeZoomProcessor.autoZoomEye(bitmap, null, 0.5f));
        // Points with no image also give false.
        assertFalse(EyeZoomProcessor.autoZoomEye((NativeBitmap) null, points, 0.5f));
    }
}
