/*
 * Checks that RemoveBlackEyeProcessor's manual and automatic removals, in both their NativeBitmap
 * and Bitmap forms, return false when the image passed is null, even with a real 32x24 mask.
 */
package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;

import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveBlackEyeProcessorTest {

    @Test
    public void needsAnImage() {
        Bitmap mask = Bitmap.createBitmap(32, 24, Bitmap.Config.ARGB_8888);

        // Casting null picks the overload; a bare null would match both the NativeBitmap and the
        // Bitmap form and not compile.
        assertFalse(RemoveBlackEyeProcessor.removeBlackEye((NativeBitmap) null, mask));
        assertFalse(RemoveBlackEyeProcessor.removeBlackEye((Bitmap) null, mask));
        assertFalse(RemoveBlackEyeProcessor.autoRemoveBlackEye((NativeBitmap) null, null, null, 0.5f));
        assertFalse(RemoveBlackEyeProcessor.autoRemoveBlackEye((Bitmap) null, null, null, 0.5f));
    }
}
