/*
 * Exercises RemoveSpotsProcessor on 32x24 test images, calling its automatic and manual removals
 * in both the NativeBitmap and the Bitmap forms. Each test pairs calls that have every input the
 * chosen form needs, which are expected to succeed, with calls missing one input, which are
 * expected to return false.
 */
package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.renvozo.core.TestImages;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.FaceData;
import com.renvozo.core.types.NativeBitmap;
import com.renvozo.facedetect.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemoveSpotsProcessorTest {

    /** Auto removal needs face data; the NativeBitmap form makes its own points, the Bitmap form does not. */
    @Test
    public void autoRemovalNeedsFaceData() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);
        // The detector runs only on the NativeBitmap, so the Bitmap call below reuses face data
        // found in a different image of the same 32x24 size.
        FaceData faces = FaceDetector.instance().faceDetect_NativeBitmap(image);

        assertTrue(RemoveSpotsProcessor.autoRemoveSpots(image, faces, null));
        // With the face data null, passing an InterPoint does not make the NativeBitmap form
        // succeed, so points cannot take the place of faces.
        assertFalse(RemoveSpotsProcessor.autoRemoveSpots(image, null, new InterPoint()));
        assertTrue(RemoveSpotsProcessor.autoRemoveSpots(bitmap, faces, new InterPoint()));
        // With faces present but no InterPoint, the Bitmap form fails, unlike the NativeBitmap
        // form above, which succeeds with none.
        assertFalse(RemoveSpotsProcessor.autoRemoveSpots(bitmap, faces, null));
    }

    @Test
    public void manualRemovalNeedsBothImages() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);
        Bitmap effect = TestImages.bitmap(32, 24);
        // Both search values are the class's own defaults, so these calls vary only which image is
        // present.
        int first = RemoveSpotsProcessor.DEFAULT_REMOVESPOT_FIRSTSEARCH;
        int other = RemoveSpotsProcessor.DEFAULT_REMOVESPOT_OTHERSEARCH;

        assertTrue(RemoveSpotsProcessor.removeSpots(image, effect, first, other));
        assertTrue(RemoveSpotsProcessor.removeSpots(bitmap, effect, first, other));
        // A null effect image fails the NativeBitmap form; the Bitmap call after it instead leaves
        // out the source, cast so the overload resolves.
        assertFalse(RemoveSpotsProcessor.removeSpots(image, null, first, other));
        assertFalse(RemoveSpotsProcessor.removeSpots((Bitmap) null, effect, first, other));
    }
}
