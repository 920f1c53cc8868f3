/*
 * Checks that ImageEditProcessor.rotate clamps the orientation codes it receives, using the width
 * and height of one image rotated three times in a row.
 */
package com.renvozo.core.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renvozo.core.TestImages;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageEditProcessorTest {

    private static void assertSize(int w, int h, NativeBitmap image) {
        // The size is compared as a single string, so a failure shows both dimensions at once.
        assertEquals(w + "*" + h, image.getWidth() + "*" + image.getHeight());
    }

    /** Orientation codes are clamped to 0..8: 12 acts as 8 (a quarter turn), -3 as 0 (none). */
    @Test
    public void rotateClampsTheOrientationCode() {
        NativeBitmap image = TestImages.nativeBitmap(40, 20);
        // Code 6 turns the 40x20 image into 20x40.
        assertTrue(ImageEditProcessor.rotate(image, 6));
        assertSize(20, 40, image);
        // 12 turns the image a quarter again, so 20x40 goes back to 40x20.
        assertTrue(ImageEditProcessor.rotate(image, 12));
        assertSize(40, 20, image);
        // -3 leaves the image unchanged, so it stays 40x20.
        assertTrue(ImageEditProcessor.rotate(image, -3));
        assertSize(40, 20, image);
    }
}
