/*
 * Builds adjusted copies of Android bitmaps and converts between bitmaps, int pixel arrays and
 * packed byte buffers. Colour filters (saturation, channel scale, contrast, brightness, hue,
 * grayscale) each create a blank bitmap with the source's size and config, then draw the source
 * onto it through a Paint holding a ColorMatrixColorFilter. Where a bRecycle flag is honoured, the
 * source is recycled only after that draw, so callers must not touch it afterwards.
 * bitmapToRgbBytes/rgbBytesToBitmap and bitmapToRgbaBytes/argbBytesToBitmap use matching byte
 * orders, so each pair round-trips pixels. Most methods catch exceptions, print the stack trace
 * and return null or whatever was built so far.
 */
package com.elrovio.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

public class BitmapFilters {

    /**
     * Contrast multipliers indexed 0..100 (101 entries), rising from 0.0 at index 0 through 1.0 at
     * index 50 to 10.0 at index 100; only adjustContrast reads it, for non-negative values.
     */
    private static float[] contrastTable = new float[]{
        0.0f, 0.01f, 0.02f, 0.04f, 0.05f, 0.06f, 0.07f, 0.08f, 0.1f, 0.11f,
        0.12f, 0.14f, 0.15f, 0.16f, 0.17f, 0.18f, 0.2f, 0.21f, 0.22f, 0.24f,
        0.25f, 0.27f, 0.28f, 0.3f, 0.32f, 0.34f, 0.36f, 0.38f, 0.4f, 0.42f,
        0.44f, 0.46f, 0.48f, 0.5f, 0.53f, 0.56f, 0.59f, 0.62f, 0.65f, 0.68f,
        0.71f, 0.74f, 0.77f, 0.8f, 0.83f, 0.86f, 0.89f, 0.92f, 0.95f, 0.98f,
        1.0f, 1.06f, 1.12f, 1.18f, 1.24f, 1.3f, 1.36f, 1.42f, 1.48f, 1.54f,
        1.6f, 1.66f, 1.72f, 1.78f, 1.84f, 1.9f, 1.96f, 2.0f, 2.12f, 2.25f,
        2.37f, 2.5f, 2.62f, 2.75f, 2.87f, 3.0f, 3.2f, 3.4f, 3.6f, 3.8f, 4.0f,
        4.3f, 4.7f, 4.9f, 5.0f, 5.5f, 6.0f, 6.5f, 6.8f, 7.0f, 7.3f, 7.5f, 7.8f, 8.0f,
        8.4f, 8.7f, 9.0f, 9.4f, 9.6f, 9.8f, 10.0f};

    /**
     * Returns a desaturated or oversaturated copy; with bRecycle the source is recycled after
     * drawing.
     */
    public static Bitmap adjustSaturation(Bitmap src, float saturation, boolean bRecycle) {
        Bitmap ret = null;
        try {
            // Same width, height and config as the source, so the draw at the origin covers the
            // whole result.
            ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());

            Canvas c = new Canvas(ret);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // 0 gives gray, 1 leaves colours unchanged, and values above 1 push colours further
            // from gray.
            cm.setSaturation(saturation);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            paint.setAntiAlias(true);
            paint.setDither(false);
            paint.setFilterBitmap(true);
            c.drawBitmap(src, 0, 0, paint);

            // Recycling waits until after drawBitmap, because the draw reads the source's pixels.
            if (bRecycle) {
                src.recycle();
                src = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Channel 0, 1 or 2 scales red, green or blue; any other value draws an unchanged copy. Alpha
     * is kept.
     */
    public static Bitmap applyChannelScale(Bitmap src, int iChannel, float scale) {
        Bitmap ret = null;
        try {
            ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
            Canvas c = new Canvas(ret);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // setScale takes red, green, blue, alpha factors in that order; for example, scale 0.5
            // on channel 0 turns red 200 into 100.
            if (iChannel == 0) {//r
                cm.setScale(scale, 1.0f, 1.0f, 1.0f);
            } else if (iChannel == 1) {
                cm.setScale(1.0f, scale, 1.0f, 1.0f);
            } else if (iChannel == 2) {
                cm.setScale(1.0f, 1.0f, scale, 1.0f);
            }
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            paint.setAntiAlias(true);
            paint.setDither(false);
            c.drawBitmap(src, 0, 0, paint);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Maps an integer contrast level to a per-channel gain and offset about mid-gray 127; a
     * contrast of 50 gives the identity matrix.
     */
    public static Bitmap adjustContrast(Bitmap src, int contrast, boolean bRecycle) {
        Bitmap ret = null;
         int value =0;
        try {
            ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
            Canvas c = new Canvas(ret);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // Worked values: contrast 50 gives 30-30=0 and value 0; contrast 100 gives
            // (60-30)*2=60; contrast 0 gives -60. The integer division truncates, so contrast 99
            // gives 59*2... (59-30)*2=58.
            value = (((contrast * 3 / 5) - 30) * 2);
            float c2 = 0.0f;
            float average = 127.0f;
            // Negative values reduce contrast linearly: value -60 gives c2 = -0.6*127+127 = 50.8,
            // which becomes a gain of 0.4 after the division by 127 below.
            if (value < 0) {
                c2 = ((value * 1.0f / 100) * average) + average;
            } else {
                // i equals value; value must stay within 0..100 to index the 101-entry table,
                // which holds for contrast up to 134 (134*3/5 = 80, giving 100).
                int i = value >> 0;
                float k = value % 1;
                if (k == 0) {
                    c2 = contrastTable[i];
                } else {
                    c2 = (contrastTable[i + 0] * (1.0f - k)) + (contrastTable[i + 1] * k);
                }
                // Scaling by 127 and adding 127 makes the gain after the division below equal to
                // the table entry plus 1; value 60 gives table 1.6 and a gain of 2.6.
                c2 = (c2 * average) + average;
            }
            c2 = c2 / average;
            // Each colour channel becomes c2*channel + (127 - 127*c2)*0.5 and alpha is passed
            // through; with c2 = 2.6 the offset is -101.6, so channel 127 maps to about 228.6, and
            // results are clamped to 0..255.
            cm.set(new float[]{
                c2, 0.0f, 0.0f, 0, (average - c2 * average) * 0.5f, //r
                0.0f, c2, 0.0f, 0, (average - c2 * average) * 0.5f,//g
                0.0f, 0.0f, c2, 0, (average - c2 * average) * 0.5f,//b
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f,//a
                0.0f, 0.0f, 0.0f, 0.0f, 1.0f});
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            paint.setAntiAlias(true);
            paint.setDither(false);
            paint.setFilterBitmap(true);
            c.drawBitmap(src, 0, 0, paint);
            if (bRecycle) {
                src.recycle();
                src = null;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    public static Bitmap copyAsArgb(Bitmap src, boolean bRecycle) {
        Bitmap ret = null;
        try {
            if (src.getConfig() != Bitmap.Config.RGB_565) {// bitmaps that are not RGB_565 are returned as they are
                return src;
            }
            // The copy is made mutable (second argument true), so setPixels can later write into
            // it.
            ret = src.copy(Bitmap.Config.ARGB_8888, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes a full-frame pixel array into src in place and returns src itself; returns null for a
     * null bitmap, a length other than width*height, an empty array, or a failing write.
     */
    public static Bitmap setPixelsFromArray(Bitmap src, int[] pixels) {
        Bitmap ret = null;
        if (src == null) {
            return null;
        }
        try {
            int w = src.getWidth();
            int h = src.getHeight();
            if (pixels.length != w * h) {
                return null;
            }
            if (pixels.length > 0) {
                // Stride equals the width, so the array is read row by row with no padding.
                src.setPixels(pixels, 0, w, 0, 0, w, h);
                return src;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes a width-by-height block of pixels into the bitmap starting at (x, y), in place;
     * returns null on a length mismatch, an empty array, a null bitmap or a failed write.
     */
    public static Bitmap setPixelsRegion(Bitmap bitmap, int[] pixels, int x, int y, int width, int height) {
        try {
            if (pixels.length != width * height) {
                return null;
            }
            if (pixels.length > 0) {
                if (bitmap == null) {
                    return null;
                }
                bitmap.setPixels(pixels, 0, width, x, y, width, height);
                return bitmap;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Renders the drawable at its intrinsic size into a new bitmap; a drawable reporting no
     * intrinsic size (-1) makes createBitmap throw and null is returned.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(
                    drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(),
                    drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.RGB_565 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // The bounds must be set before draw, otherwise the drawable renders into its current
            // bounds rather than the full bitmap.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Builds an opaque ARGB_8888 bitmap from 3 bytes per pixel, row-major; this is the inverse of
     * bitmapToRgbBytes.
     */
    public static Bitmap rgbBytesToBitmap(byte[] pixels, int width, int height) {
        Bitmap bitmap = null;
        try {
            // The length check comes first, so a buffer that is too short or too long returns null
            // before any allocation; an empty buffer that passes it falls through and also returns
            // null.
            if (pixels.length != width * height * 3) {
                return null;
            }
            if (pixels.length > 0) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (bitmap == null) {
                    return null;
                }
                int[] colors = new int[width * height];
                int i = 0;
                int ii = 0;
                for (int y = 0; y < height; ++y) {
                    for (int x = 0; x < width; ++x) {
                        int r = pixels[ii] & 0xFF;
                        int g = pixels[ii + 1] & 0xFF;
                        int b = pixels[ii + 2] & 0xFF;
                        // The first byte lands in the lowest 8 bits, read as blue, and the third
                        // in the red position. Alpha is 255, so every pixel is opaque.
                        colors[i] = (0xFF << 24)
                                + r
                                + (g << 8)
                                + (b << 16);
                        ii += 3;
                        i++;
                    }
                }
                bitmap.setPixels(colors, 0, width, 0, 0, width, height);

            }
        } catch (Exception ex) {
            ex.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Same 4-byte layout read as in argb order reversed: byte 0 goes to the lowest 8 bits, byte 1
     * to bits 8-15, byte 2 to bits 16-23 and byte 3 to alpha, then stored in a bitmap of config
     * bc.
     */
    public static Bitmap rgbaBytesToBitmapWithConfig(byte[] pixels, int width, int height, Bitmap.Config bc) {
        Bitmap bitmap = null;
        try {
            // An empty buffer skips the length check and yields null.
            if (pixels.length > 0) {
                if (pixels.length != width * height * 4) {
                    return null;
                }
                bitmap = Bitmap.createBitmap(width, height, bc);
                if (bitmap == null) {
                    return null;
                }
                int[] colors = new int[width * height];
                int i = 0;
                int ii = 0;
                for (int y = 0; y < height; ++y) {
                    for (int x = 0; x < width; ++x) {
                        int r = pixels[ii] & 0xFF;
                        int g = pixels[ii + 1] & 0xFF;
                        int b = pixels[ii + 2] & 0xFF;
                        int a = pixels[ii + 3] & 0xFF;
                        colors[i] = (a << 24)
                                + r
                                + (g << 8)
                                + (b << 16);
                        ii += 4;
                        i++;
                    }
                }
                bitmap.setPixels(colors, 0, width, 0, 0, width, height);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Overwrites selected channels in a buffer of 4-byte pixels in place: offset 3 gets a, 2 gets
     * r, 1 gets g, 0 gets b, and a negative argument leaves that channel alone.
     */
    public static boolean setChannelsBytes(byte[] pixels, int a, int r, int g, int b) {
        try {
            for (int i = 0; i < pixels.length; i += 4) {
                // The byte cast keeps only the low 8 bits, so 300 is stored as 44.
                if (a >= 0) {
                    pixels[i + 3] = (byte) a;
                }
                if (r >= 0) {
                    // If the length is not a multiple of 4, the last partial group throws, the
                    // exception is caught, earlier groups stay written and true is still returned.
                    pixels[i + 2] = (byte) r;
                }
                if (g >= 0) {
                    pixels[i + 1] = (byte) g;
                }
                if (b >= 0) {
                    pixels[i + 0] = (byte) b;
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Wraps an int ARGB array as an ARGB_8888 bitmap; null or mismatched arrays and failed
     * creation return null.
     */
    public static Bitmap intsToBitmap(int[] pixels, int width, int height) {
        Bitmap bitmap = null;
        try {
            if (pixels == null || pixels.length != (width * height)) {
                return null;
            }
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            if (bitmap == null) {
                return null;
            }
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception ex) {
            ex.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Like intsToBitmap but with a caller-chosen config; an empty array returns null.
     */
    public static Bitmap intsToBitmapWithConfig(int[] pixels, int width, int height, Bitmap.Config bc) {
        try {
            if (pixels.length != (width * height)) {
                return null;
            }
            if (pixels.length > 0) {
                Bitmap bitmap = Bitmap.createBitmap(width, height, bc);
                if (bitmap == null) {
                    return null;
                }
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
                return bitmap;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return null;
    }

    /**
     * Replaces whole channels in packed ARGB ints in place; an argument outside 0..255 leaves that
     * channel unchanged.
     */
    public static boolean setArgbChannels(int[] pixels, int a, int r, int g, int b) {
        try {
            for (int i = 0; i < pixels.length; ++i) {
                if (a >= 0 && a < 256) {
                    // Masking clears the channel before adding, so no carry spills into
                    // neighbours; for example, red 0x80 turns 0xFF102030 into 0xFF802030.
                    pixels[i] = (pixels[i] & 0x00FFFFFF) + (a << 24);
                }
                if (r >= 0 && r < 256) {
                    pixels[i] = (pixels[i] & 0xFF00FFFF) + (r << 16);
                }
                if (g >= 0 && g < 256) {
                    pixels[i] = (pixels[i] & 0xFFFF00FF) + (g << 8);
                }
                if (b >= 0 && b < 256) {
                    pixels[i] = (pixels[i] & 0xFFFFFF00) + b;
                }
            }
            return true;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return true;
    }

    /**
     * Flattens the bitmap into 3 bytes per pixel, dropping alpha; rgbBytesToBitmap reads this
     * order back.
     */
    public static byte[] bitmapToRgbBytes(Bitmap src) {
        byte[] result = null;
        try {
            int width = src.getWidth();
            int height = src.getHeight();
            int[] pixels = new int[width * height];
            result = new byte[width * height * 3];
            src.getPixels(pixels, 0, width, 0, 0, width, height);
            //ARGB
            int i = 0;
            int ii = 0;
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    // Bytes per pixel are written lowest bits first: blue, green, then red.
                    result[ii] = (byte) (pixels[i] & 0xFF);//B
                    result[ii + 1] = (byte) ((pixels[i] >> 8) & 0xFF); //G
                    result[ii + 2] = (byte) ((pixels[i] >> 16) & 0xFF); //R
                    ii += 3;
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Encodes the bitmap at quality 100 as JPEG or PNG and returns the encoded bytes; recycling
     * happens only after compress has read the pixels.
     */
    public static byte[] compressBitmap(Bitmap src, boolean bRecycle, boolean jpeg) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        if (jpeg) {
            src.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        } else {
            src.compress(Bitmap.CompressFormat.PNG, 100, baos);
        }
        if (bRecycle) {
            src.recycle();
            src = null;
        }
        byte[] bytes = baos.toByteArray();
        try {
            baos.close();
            baos = null;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return bytes;
    }

    /**
     * Returns the width-by-height block at (x, y) as a row-major ARGB array; if getPixels fails,
     * the already allocated array is returned with zeros.
     */
    public static int[] getPixelsRegion(Bitmap src, int x, int y, int width, int height) {
        int[] pixels = null;
        try {
            int size = width * height;
            pixels = new int[size];
            src.getPixels(pixels, 0, width, x, y, width, height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pixels;
    }

    /**
     * Multiplies red, green and blue by brightness with no offset, keeping alpha; results are
     * clamped, so 1.5 turns 200 into 255.
     */
    public static Bitmap adjustBrightness(Bitmap src, float brightness, boolean bRecycle) {
        Bitmap ret = null;
        try {
            ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
            Canvas c = new Canvas(ret);
            // Any negative factor is replaced by 1.0, which leaves colours unchanged.
            if (brightness < 0) {
                brightness = 1.0f;
            }
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.set(new float[]{
                brightness, 0.0f, 0.0f, 0, 0.0f, //r
                0.0f, brightness, 0.0f, 0, 0.0f,//g
                0.0f, 0.0f, brightness, 0, 0.0f,//b
                0.0f, 0.0f, 0.0f, 1.0f, 0.0f});//a
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            paint.setAntiAlias(true);
            paint.setDither(false);
            paint.setFilterBitmap(true);
            c.drawBitmap(src, 0, 0, paint);
            if (bRecycle) {
                src.recycle();
                src = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Mirrors left to right by drawing through a -1 x-scale matrix; createBitmap moves the result
     * back to the origin, so the size stays the same.
     */
    public static Bitmap flipHorizontal(Bitmap src, boolean bRecycle) {
        Matrix m = new Matrix();
        m.setScale(-1.0f, 1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /**
     * Reads 4 bytes per pixel as blue, green, red, alpha into an ARGB_8888 bitmap; this is the
     * inverse of bitmapToRgbaBytes.
     */
    public static Bitmap argbBytesToBitmap(byte[] pixels, int width, int height) {
        Bitmap bitmap = null;
        try {
            if (pixels.length > 0) {
                if (pixels.length != width * height * 4) {
                    return null;
                }
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                if (bitmap == null) {
                    return null;
                }
                int[] colors = new int[width * height];
                int i = 0;
                int ii = 0;
                for (int y = 0; y < height; ++y) {
                    for (int x = 0; x < width; ++x) {
                        int b = pixels[ii] & 0xFF;
                        int g = pixels[ii + 1] & 0xFF;
                        int r = pixels[ii + 2] & 0xFF;
                        int a = pixels[ii + 3] & 0xFF;
                        colors[i] = (a << 24)
                                + b
                                + (g << 8)
                                + (r << 16);
                        ii += 4;
                        i++;
                    }
                }
                bitmap.setPixels(colors, 0, width, 0, 0, width, height);
            }
        } catch (Exception e) {
            e.printStackTrace();
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Flattens the bitmap into 4 bytes per pixel in blue, green, red, alpha order, row-major;
     * argbBytesToBitmap reads it back.
     */
    public static byte[] bitmapToRgbaBytes(Bitmap src) {
        byte[] result = null;
        try {
            int width = src.getWidth();
            int height = src.getHeight();
            result = new byte[width * height * 4];
            int[] pixels = new int[width * height];
            src.getPixels(pixels, 0, width, 0, 0, width, height);
            //ARGB
            int i = 0;
            int ii = 0;
            for (int y = 0; y < height; ++y) {
                for (int x = 0; x < width; ++x) {
                    //b8 g8 r8 a8
                    result[ii] = (byte) (pixels[i] & 0xFF);//B
                    result[ii + 1] = (byte) ((pixels[i] >> 8) & 0xFF); //G
                    result[ii + 2] = (byte) ((pixels[i] >> 16) & 0xFF); //R
                    result[ii + 3] = (byte) ((pixels[i] >> 24) & 0xFF);//A
                    ii += 4;
                    i++;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Rotates hue by an angle in degrees while weighting by luminance; 0 gives the identity matrix
     * because cos 1 and sin 0 reduce each diagonal term to 1 and the others to 0.
     */
    public static Bitmap adjustHue(Bitmap src, float hue, boolean bRecycle) {
        Bitmap ret = null;
        try {
            ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
            Canvas c = new Canvas(ret);

            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            // The angle is clamped to -180..180 degrees before being converted to radians.
            hue = Math.min(180f, Math.max(-180f, hue));

            float rAngle = (float) (hue / 180f * Math.PI);
            float cosr = (float) Math.cos(rAngle);
            float sinr = (float) Math.sin(rAngle);
            // Luminance weights for red, green and blue; they sum to 1, so gray pixels keep their
            // brightness under any rotation.
            final float lumR = 0.213f;
            final float lumG = 0.715f;
            final float lumB = 0.072f;
            float mat[] = new float[20];
            mat[0] = lumR + cosr * (1 - lumR) + sinr * (-lumR);
            mat[1] = lumG + cosr * (-lumG) + sinr * (-lumG);
            mat[2] = lumB + cosr * (-lumB) + sinr * (1 - lumB);
            mat[3] = 0;
            mat[4] = 0;
            mat[5] = lumR + cosr * (-lumR) + sinr * (0.143f);
            mat[6] = lumG + cosr * (1 - lumG) + sinr * (0.140f);
            mat[7] = lumB + cosr * (-lumB) + sinr * (-0.283f);
            mat[8] = 0;
            mat[9] = 0;
            mat[10] = lumR + cosr * (-lumR) + sinr * (-(1 - lumR));
            mat[11] = lumG + cosr * (-lumG) + sinr * (lumG);
            mat[12] = lumB + cosr * (1 - lumB) + sinr * (lumB);
            mat[13] = 0;
            mat[14] = 0;
            mat[15] = 0;
            mat[16] = 0;
            mat[17] = 0;
            // The alpha row passes alpha through unchanged, and all offset columns are zero.
            mat[18] = 1;
            mat[19] = 0;

            cm.set(mat);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            paint.setAntiAlias(true);
            paint.setDither(false);
            c.drawBitmap(src, 0, 0, paint);
            if (bRecycle) {
                src.recycle();
                src = null;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Mirrors top to bottom with a -1 y-scale matrix; the size stays the same.
     */
    public static Bitmap flipVertical(Bitmap src, boolean bRecycle) {
        Matrix m = new Matrix();
        m.setScale(1.0f, -1.0f);
        return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, true);
    }

    /**
     * Returns every pixel as packed ARGB ints, row-major with stride equal to width.
     */
    public static int[] getPixelArray(Bitmap src) {
        int[] pixels = null;
        try {
            int width = src.getWidth();
            int height = src.getHeight();
            pixels = new int[width * height];
            src.getPixels(pixels, 0, width, 0, 0, width, height);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return pixels;
    }

    /**
     * Draws the source unfiltered into a new bitmap of the same size and config.
     */
    public static Bitmap copyBitmap(Bitmap src) {
        Bitmap ret = null;
        try {
            ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
            Canvas c = new Canvas(ret);
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            c.drawBitmap(src, 0, 0, paint);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }

    /**
     * Sets saturation 0, so every pixel becomes a gray of its luminance and alpha is kept.
     */
    public static Bitmap toGrayscale(Bitmap src) {
        Bitmap ret = null;
        try {
            ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), src.getConfig());
            Canvas c = new Canvas(ret);
            Paint paint = new Paint();
            ColorMatrix cm = new ColorMatrix();
            cm.setSaturation(0);
            ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
            paint.setColorFilter(f);
            paint.setAntiAlias(true);
            c.drawBitmap(src, 0, 0, paint);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ret;
    }
}
