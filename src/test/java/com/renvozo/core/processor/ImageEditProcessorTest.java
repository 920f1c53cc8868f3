package com.renvozo.core.processor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.graphics.RectF;

import com.renvozo.core.TestImages;
import com.renvozo.core.types.NativeBitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ImageEditProcessorTest {

    private static void assertSize(int w, int h, NativeBitmap image) {
        assertEquals(w + "*" + h, image.getWidth() + "*" + image.getHeight());
    }

    /** Orientation codes are clamped to 0..8: 12 acts as 8 (a quarter turn), -3 as 0 (none). */
    @Test
    public void rotateClampsTheOrientationCode() {
        NativeBitmap image = TestImages.nativeBitmap(40, 20);
        assertTrue(ImageEditProcessor.rotate(image, 6));
        assertSize(20, 40, image);
        assertTrue(ImageEditProcessor.rotate(image, 12));
        assertSize(40, 20, image);
        assertTrue(ImageEditProcessor.rotate(image, -3));
        assertSize(40, 20, image);
        assertFalse(ImageEditProcessor.rotate(null, 6));
    }

    /** A quarter-turn matrix maps to a code that swaps the sides; rotateCenterCut keeps the size. */
    @Test
    public void rotateByMatrix() {
        float[] quarter = new float[9];
        Matrix m = new Matrix();
        m.setRotate(90);
        m.getValues(quarter);
        float[] identity = new float[9];
        new Matrix().getValues(identity);

        NativeBitmap image = TestImages.nativeBitmap(40, 20);
        assertTrue(ImageEditProcessor.rotate(image, quarter, 0));
        assertSize(20, 40, image);
        assertTrue(ImageEditProcessor.rotate(image, identity, 0));
        assertSize(20, 40, image);
        assertTrue(ImageEditProcessor.rotateCenterCut(image, identity, 30));
        assertSize(20, 40, image);
        assertFalse(ImageEditProcessor.rotate(null, quarter, 0));
        assertFalse(ImageEditProcessor.rotateCenterCut(null, quarter, 0));
    }

    /** The percent rect becomes pixels, each edge clamped to the image. */
    @Test
    public void cutAndStretchChangeTheSize() {
        NativeBitmap image = TestImages.nativeBitmap(40, 20);
        assertTrue(ImageEditProcessor.cut(image, new RectF(0.25f, 0, 0.75f, 0.5f)));
        assertSize(20, 10, image);
        assertTrue(ImageEditProcessor.cut(image, new RectF(-1f, 0.2f, 2f, 5f)));
        assertSize(20, 8, image);
        assertFalse(ImageEditProcessor.cut(null, new RectF(0, 0, 1, 1)));

        assertTrue(ImageEditProcessor.stretchVerticle(image, 0.5f, 1f, 1f));
        assertSize(20, 12, image);
        assertFalse(ImageEditProcessor.stretchVerticle(null, 0.5f, 1f, 1f));
    }
}
