/*
 * Checks BlurProcessor.filmFocus on a small checkerboard passed straight from face detection, and
 * its false result for a null image.
 */
package com.renvozo.core.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvozo.core.TestImages;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.facedetect.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurProcessorTest {

    /** The screens' call: no face found, and a small image still gets the minimum radius of 1. */
    @Test
    public void filmFocusWithoutFacesBlursASmallImage() {
        NativeBitmap image = TestImages.nativeBitmap(64, 48);
        // The pixels are copied before the call, so they can be compared afterwards.
        int[] before = TestImages.pixels(image.getImage());
        // Face detection runs on the same image that is then blurred.
        FaceData faces = FaceDetector.instance().faceDetect_NativeBitmap(image);

        assertTrue(BlurProcessor.filmFocus(image, faces));
        assertEquals(64, image.getWidth());
        assertEquals(48, image.getHeight());
        // The hard red and blue edges of the checkerboard mean that any blur changes some pixels,
        // so unchanged pixels would mean nothing was done.
        assertFalse(java.util.Arrays.equals(before, TestImages.pixels(image.getImage())));
    }

    @Test
    public void aNullImageGivesFalse() {
        // The cast selects the NativeBitmap overload.
        assertFalse(BlurProcessor.filmFocus((NativeBitmap) null, null));
    }
}
