package com.renvozo.core.processor;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.renvozo.core.TestImages;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DarkCornerProcessorTest {

    /** The return value is always true: known type, unknown type (3) and null image alike. */
    @Test
    public void answersTrueForAnyTypeAndNull() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);

        assertTrue(DarkCornerProcessor.darkCorner(image, DarkCornerProcessor.TYPE_ANJIAO_1));
        assertTrue(DarkCornerProcessor.darkCorner(image, DarkCornerProcessor.TYPE_ANJIAO_19, 0.5f));
        assertTrue(DarkCornerProcessor.darkCorner(image, 3));
        assertTrue(DarkCornerProcessor.darkCorner(bitmap, DarkCornerProcessor.TYPE_ANJIAO_12));
        assertTrue(DarkCornerProcessor.darkCorner(bitmap, 9, 0.5f));
        assertTrue(DarkCornerProcessor.darkCorner((NativeBitmap) null, DarkCornerProcessor.TYPE_ANJIAO_1));
        assertTrue(DarkCornerProcessor.darkCorner((Bitmap) null, DarkCornerProcessor.TYPE_ANJIAO_1));
    }
}
