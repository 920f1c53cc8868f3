package com.renvozo.core.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.renvozo.core.TestImages;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.facedetect.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlurProcessorTest {

    private static void assertBlurred(int[] before, Bitmap after) {
        assertFalse(java.util.Arrays.equals(before, TestImages.pixels(after)));
    }

    /** The screens' call: no face found, and a small image still gets the minimum radius of 1. */
    @Test
    public void filmFocusWithoutFacesBlursASmallImage() {
        NativeBitmap image = TestImages.nativeBitmap(64, 48);
        int[] before = TestImages.pixels(image.getImage());
        FaceData faces = FaceDetector.instance().faceDetect_NativeBitmap(image);

        assertTrue(BlurProcessor.filmFocus(image, faces));
        assertEquals(64, image.getWidth());
        assertEquals(48, image.getHeight());
        assertBlurred(before, image.getImage());

        Bitmap bitmap = TestImages.bitmap(64, 48);
        assertTrue(BlurProcessor.filmFocus(bitmap, null));
        assertBlurred(before, bitmap);
    }

    @Test
    public void presetsAndStackBlurChangeThePixels() {
        for (int type : new int[] {BlurProcessor.TYPE_FOCUS_NORMAL, BlurProcessor.TYPE_FOCUS_1}) {
            NativeBitmap image = TestImages.nativeBitmap(32, 32);
            int[] before = TestImages.pixels(image.getImage());
            assertTrue(BlurProcessor.filmFocus(image, null, type));
            assertBlurred(before, image.getImage());
        }
        NativeBitmap image = TestImages.nativeBitmap(32, 32);
        int[] before = TestImages.pixels(image.getImage());
        assertTrue(BlurProcessor.filmFocus(image, 0.3f, 0.3f, 0.3f, 2f));
        assertBlurred(before, image.getImage());

        NativeBitmap stack = TestImages.nativeBitmap(32, 32);
        assertTrue(BlurProcessor.stackBlur(stack, 3));
        assertBlurred(before, stack.getImage());
        Bitmap bitmap = TestImages.bitmap(32, 32);
        assertTrue(BlurProcessor.stackBlur_bitmap(bitmap, 3));
        assertBlurred(before, bitmap);
    }

    @Test
    public void aNullImageGivesFalse() {
        assertFalse(BlurProcessor.filmFocus((NativeBitmap) null, null));
        assertFalse(BlurProcessor.filmFocus((Bitmap) null, null));
        assertFalse(BlurProcessor.filmFocus((NativeBitmap) null, null, BlurProcessor.TYPE_FOCUS_1));
        assertFalse(BlurProcessor.stackBlur(null, 3));
        assertFalse(BlurProcessor.stackBlur_bitmap(null, 3));
    }
}
