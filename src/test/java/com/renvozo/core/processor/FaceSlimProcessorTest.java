/*
 * Checks that automatic slimming needs both an image and points, and that manual slimming needs
 * both an image and the two touch points.
 */
package com.renvozo.core.processor;

import static org.junit.Assert.assertFalse;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.renvozo.core.TestImages;
import com.renvozo.core.face.InterPoint;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FaceSlimProcessorTest {

    @Test
    public void autoSlimNeedsInterPoints() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);

        // A real image but null points gives false.
        assertFalse(FaceSlimProcessor.autoSlimFace(image, null, 1.0f));
        assertFalse(FaceSlimProcessor.autoSlimFace((NativeBitmap) null, new InterPoint(), 1.0f));
    }

    @Test
    public void manualSlimNeedsBothTouchPoints() {
        NativeBitmap image = TestImages.nativeBitmap(32, 24);
        Bitmap bitmap = TestImages.bitmap(32, 24);
        // The two points a manual stroke is made from.
        PointF down = new PointF(0.4f, 0.5f);
        PointF up = new PointF(0.9f, 0.6f);

        // Each call leaves out one input: the up point here, the down point on the Bitmap, and the
        // image in the last call, and each must give false.
        assertFalse(FaceSlimProcessor.renderProc(image, down, null, 1.0f, 0.2f));
        assertFalse(FaceSlimProcessor.renderProc(bitmap, null, up, 1.0f, 0.2f));
        assertFalse(FaceSlimProcessor.renderProc((NativeBitmap) null, down, up, 1.0f, 0.2f));
    }
}
