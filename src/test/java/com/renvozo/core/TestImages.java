package com.renvozo.core;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.renvozo.core.types.NativeBitmap;

import java.io.ByteArrayOutputStream;

/** Small real images for the processor tests: a checkerboard of 4-pixel red and blue squares. */
public final class TestImages {
    private TestImages() {
    }

    public static Bitmap bitmap(int w, int h) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // (x / 4 + y / 4) flips parity every 4 pixels: (0,0) to (3,3) is red, (4,0) blue,
                // and (4,4) red again.
                b.setPixel(x, y, ((x / 4 + y / 4) % 2 == 0) ? Color.RED : Color.BLUE);
            }
        }
        return b;
    }

    /** The same checkerboard, PNG-encoded and decoded by NativeBitmap at full size. */
    public static NativeBitmap nativeBitmap(int w, int h) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap(w, h).compress(Bitmap.CompressFormat.PNG, 100, out);
        // The limit is the longer side, 40 for a 40x20 image, so nothing is scaled down.
        return NativeBitmap.createBitmap(out.toByteArray(), Math.max(w, h));
    }

    public static int[] pixels(Bitmap b) {
        // Row-major ARGB values with a stride equal to the width, for exact before-and-after
        // comparison.
        int[] p = new int[b.getWidth() * b.getHeight()];
        b.getPixels(p, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return p;
    }
}
