package com.renvozo.core.processor;

import static org.junit.Assert.assertEquals;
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
public class FilterProcessorTest {

    /** The screens' calls (LUT path, or the numbered filter with and without face data) and the other forms. */
    @Test
    public void filtersRunOnARealImage() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);
        FaceData faces = FaceDetector.instance().faceDetect_NativeBitmap(image);

        assertTrue(FilterProcessor.renderLutProc(image, "assets/style/whiteLut", 0.8f));
        assertTrue(FilterProcessor.renderLutProc(bitmap, "assets/style/whiteLut", 0.8f));
        assertTrue(FilterProcessor.renderProc(image, faces, 3, 0.8f));
        assertTrue(FilterProcessor.renderProc(image, 3, 0.8f));
        assertTrue(FilterProcessor.renderProc(image, null, 3, 0.8f, FilterProcessor.DEFAULT_RANDOM_ID));
        assertTrue(FilterProcessor.renderProc(bitmap, 3, 0.8f));
        assertEquals(FilterProcessor.STATE_RENDER_OK, FilterProcessor.renderProc_online(image, "filters/x", true, 0.8f));
        assertEquals(FilterProcessor.STATE_RENDER_OK, FilterProcessor.renderProc_online(bitmap, "filters/x", false, 0.8f));
    }
}
