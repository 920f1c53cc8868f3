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
public class RemoveBlackEyeProcessorTest {

    @Test
    public void runsOnARealImageAndNeedsOne() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);
        Bitmap mask = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);

        assertTrue(RemoveBlackEyeProcessor.removeBlackEye(image, mask));
        assertTrue(RemoveBlackEyeProcessor.removeBlackEye(bitmap, mask));
        assertTrue(RemoveBlackEyeProcessor.autoRemoveBlackEye(image, null, null, 0.5f));
        assertTrue(RemoveBlackEyeProcessor.autoRemoveBlackEye(bitmap, null, null, 0.5f));

        assertFalse(RemoveBlackEyeProcessor.removeBlackEye((NativeBitmap) null, mask));
        assertFalse(RemoveBlackEyeProcessor.removeBlackEye((Bitmap) null, mask));
        assertFalse(RemoveBlackEyeProcessor.autoRemoveBlackEye((NativeBitmap) null, null, null, 0.5f));
        assertFalse(RemoveBlackEyeProcessor.autoRemoveBlackEye((Bitmap) null, null, null, 0.5f));
    }
}
