package com.renvozo.core.types;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;

import com.renvozo.core.util.CacheUtil;
import com.renvozo.facedetect.FaceDetector;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NativeBitmapTest {

    /** What the check-photo save does: decode at the output side, find faces, draw the logo bottom-right, save. */
    @Test
    public void decodeDrawLogoAndSaveRoundTrip() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File source = new File(dir, "shot.jpg");
        Bitmap shot = Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GRAY);
        try (FileOutputStream out = new FileOutputStream(source)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }

        NativeBitmap image = NativeBitmap.createBitmap(source.getPath(), 100);
        assertEquals(100, image.getWidth());
        assertEquals(50, image.getHeight());

        FaceDetector.instance().faceDetect_init(RuntimeEnvironment.getApplication());
        FaceData faces = FaceDetector.instance().faceDetect_NativeBitmap(image);
        assertNotNull(faces);
        assertEquals(0, faces.getFaceCount());

        Bitmap logo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        assertTrue(new NativeCanvas(image).drawBitmap(logo, new RectF(0, 0, 1, 1), new RectF(0.8f, 0.6f, 1, 1)));

        File saved = new File(dir, "out/saved.jpg");
        saved.getParentFile().mkdirs();
        assertTrue(CacheUtil.saveImageSD(image, saved.getPath(), 100));
        image.recycle();
        assertNull(image.getImage());

        Bitmap back = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(100, back.getWidth());
        assertEquals(50, back.getHeight());
        assertTrue(Color.red(back.getPixel(95, 45)) > 200 && Color.blue(back.getPixel(95, 45)) < 60);
        assertTrue(Math.abs(Color.red(back.getPixel(10, 10)) - Color.blue(back.getPixel(10, 10))) < 10);
        assertTrue(Color.red(back.getPixel(70, 45)) < 200);
    }
}
