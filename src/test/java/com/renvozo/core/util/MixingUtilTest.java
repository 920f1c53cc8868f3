package com.renvozo.core.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvozo.core.TestImages;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MixingUtilTest {

    private static NativeBitmap solid(int w, int h, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        b.compress(Bitmap.CompressFormat.PNG, 100, out);
        return NativeBitmap.createBitmap(out.toByteArray(), Math.max(w, h));
    }

    /** The sticker goes onto the target: the target changes, the sticker does not. */
    @Test
    public void mixesTheStickerIntoTheTarget() {
        NativeBitmap sticker = solid(16, 8, Color.RED);
        NativeBitmap target = TestImages.nativeBitmap(16, 8);
        int[] stickerBefore = TestImages.pixels(sticker.getImage());

        assertTrue(MixingUtil.alphaMix(sticker, target, 1.0f));
        assertEquals(Color.RED, target.getImage().getPixel(5, 1));
        assertArrayEquals(stickerBefore, TestImages.pixels(sticker.getImage()));

        NativeBitmap masked = TestImages.nativeBitmap(16, 8);
        Bitmap mask = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);
        mask.eraseColor(Color.WHITE);
        assertTrue(MixingUtil.mixingWidthMask(solid(16, 8, Color.GREEN), masked, mask, 0.5f));
        assertNotEquals(Color.BLUE, masked.getImage().getPixel(5, 1));
    }

    /** Null inputs give false; images of different sizes throw. */
    @Test
    public void nullGivesFalseAndASizeMismatchThrows() {
        NativeBitmap a = solid(16, 8, Color.RED);
        NativeBitmap b = solid(8, 8, Color.RED);
        Bitmap mask = Bitmap.createBitmap(16, 8, Bitmap.Config.ARGB_8888);

        assertFalse(MixingUtil.alphaMix(null, a, 1.0f));
        assertFalse(MixingUtil.mixingWidthMask(a, a, null, 1.0f));
        assertThrows(RuntimeException.class, () -> MixingUtil.alphaMix(a, b, 1.0f));
        assertThrows(RuntimeException.class, () -> MixingUtil.mixingWidthMask(a, b, mask, 1.0f));
    }
}
