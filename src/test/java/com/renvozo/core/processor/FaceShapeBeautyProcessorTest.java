package com.renvozo.core.processor;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.renvozo.core.TestImages;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.facedetect.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceShapeBeautyProcessorTest {

    /** Without a face the chain is skipped: false, and the image comes back as it was. */
    @Test
    public void anImageWithoutFacesIsLeftAndGivesFalse() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        int[] before = TestImages.pixels(image.getImage());

        assertFalse(FaceShapeBeautyProcessor.faceShapeBeauty(image, FaceDetector.instance().faceDetect_NativeBitmap(image)));
        assertFalse(FaceShapeBeautyProcessor.faceShapeBeauty(image, null));
        assertFalse(FaceShapeBeautyProcessor.faceShapeBeauty(null, null));
        assertArrayEquals(before, TestImages.pixels(image.getImage()));
    }
}
