/*
 * Runs BitmapLoader's camera-picture path on a 400x300 JPEG. It reads the source size, computes
 * the crop offset for a 90-degree turn, loads the turned picture at the widened size, and fits it
 * to a 0.8 screen aspect.
 */
package com.draverio.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class BitmapLoaderTest {

    @Test
    public void cameraPictureLoadsTurnedAndTheCropOffsetKeepsMaxSizeAfterTheCut() throws Exception {
        File file = File.createTempFile("picture", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Landscape on purpose, so the 90-degree turn makes it portrait.
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
        int[] size = BitmapLoader.decodeSourceSize(file.getPath());

        // upright the picture is 300x400 (0.75); a 0.8 preview area cuts its height, so 21 more
        // are loaded; a 0.7 one cuts its width, which leaves the long side alone
        int offset = BitmapLoader.computeCropOffset(size, 320, 90, 0.8f);
        assertEquals(21, offset);
        assertTrue(BitmapLoader.computeCropOffset(size, 320, 90, 0.7f) < 0);

        // The long side comes out at 320 + 21 = 341, and the short side at about 341 * 0.75 =
        // 255.75, asserted as 255.
        Bitmap picture = BitmapLoader.loadCropped(file.getPath(), 90, -1, 1, 320 + offset);
        assertEquals(255, picture.getWidth());
        assertEquals(341, picture.getHeight());

        Bitmap fitted = BitmapLoader.fitToScreen(picture, 0.8f, 0, 320);
        assertEquals(0.8f, (float) fitted.getWidth() / fitted.getHeight(), 0.01f);
        // The width stays 255 and the height is cut to about 255 / 0.8 = 319, within 2 of 320.
        assertEquals(320, fitted.getHeight(), 2);
    }
}
