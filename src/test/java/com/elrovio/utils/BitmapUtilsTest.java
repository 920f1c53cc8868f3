/*
 * Checks the bitmap helpers on small in-memory images. Every test builds its input with grey, an
 * opaque image whose channels are all 0x80, so each expected value can be worked out by hand. The
 * tests cover one colour channel at a time, packed bytes, fitting into a box, the failure result
 * of the file writers, and whether repeated decoding leaves file descriptors open.
 */
package com.elrovio.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** Bitmap helpers: channel scale, packed bytes, fitting into bounds, saving and decoding files. */
@RunWith(RobolectricTestRunner.class)
public class BitmapUtilsTest {

    private static Bitmap grey(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        // 0xFF808080 is opaque, with red, green and blue all at 0x80 (128).
        b.eraseColor(0xFF808080);
        return b;
    }

    @Test
    public void channelScaleScalesGreenAndBlueToo() {
        // Channel 1 is scaled in the first call and channel 2 in the second, each by 0.5, on a
        // fresh image so the calls do not affect each other.
        int green = BitmapFilters.applyChannelScale(grey(1, 1), 1, 0.5f).getPixel(0, 0);
        int blue = BitmapFilters.applyChannelScale(grey(1, 1), 2, 0.5f).getPixel(0, 0);
        // Red is left at 0x80 when only the green channel is scaled.
        assertEquals(0x80, Color.red(green));
        // 128 × 0.5 = 64 = 0x40; a difference of one is allowed for rounding.
        assertTrue(Math.abs(Color.green(green) - 0x40) <= 1);
        assertTrue(Math.abs(Color.blue(blue) - 0x40) <= 1);
    }

    @Test
    public void packedRgbBytesGiveOpaquePixels() {
        // The bytes 1, 2, 3 come out as blue 1, green 2 and red 3 under full alpha: 0xFF030201.
        assertEquals(0xFF030201, BitmapFilters.rgbBytesToBitmap(new byte[]{1, 2, 3}, 1, 1).getPixel(0, 0));
    }

    @Test
    public void aNearlySquareBitmapFitsAWideShortBox() {
        // Height is the tighter bound: 300/900 gives about 333x300, whereas scaling by width
        // (600/1000) would give 600x540, which is too tall for the box.
        Bitmap fit = BitmapUtils.fitBitmapWithin(grey(1000, 900), 600, 300);
        // The message shows the actual size if the check fails.
        assertTrue(fit.getWidth() + "x" + fit.getHeight(), fit.getWidth() <= 600 && fit.getHeight() <= 300);
    }

    @Test
    public void savingToAPathThatCannotBeOpenedReportsFailure() throws Exception {
        // A temp file is deleted and recreated as a folder, which gives a unique empty directory.
        File dir = File.createTempFile("save", "");
        dir.delete();
        dir.mkdirs();
        assertTrue(BitmapUtils.saveBitmapToFile(dir + "/a.png", grey(2, 2), Bitmap.CompressFormat.PNG, 100));
        assertTrue(BitmapUtils.writeBytesToFile(new byte[]{1}, dir + "/a.bin"));
        // Under a plain file, as if it were a folder.
        assertFalse(BitmapUtils.saveBitmapToFile(dir + "/a.png/b.png", grey(2, 2), Bitmap.CompressFormat.PNG, 100));
        // Both writers are expected to return false, not throw, when the path's parent is a plain
        // file.
        assertFalse(BitmapUtils.writeBytesToFile(new byte[]{1}, dir + "/a.png/b.bin"));
    }

    @Test
    public void subsampledDecodingLeavesNoFileOpen() throws Exception {
        File file = File.createTempFile("sub", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            grey(64, 48).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Counts this process's open file descriptors through /proc, which only exists on Linux.
        int before = new File("/proc/self/fd").list().length;
        for (int i = 0; i < 20; i++) {
            // A 64-pixel-wide PNG decoded with a target of 32 comes out 32 wide.
            assertEquals(32, BitmapUtils.decodeFileSubsampled(file.getPath(), 32).getWidth());
        }
        int after = new File("/proc/self/fd").list().length;
        // A leak of one descriptor per decode would add 20, so fewer than 10 new descriptors
        // leaves room only for unrelated noise.
        assertTrue(before + " -> " + after, after - before < 10);
    }
}
