package com.renvozo.realtime.util;

/**
 * Texture coordinates for the four vertices of the quad (bottom-left, bottom-right, top-left,
 * top-right), 8 floats of 0 or 1. The unrotated table takes row 0 of the image as its top.
 */
public class TextureRotationUtil {

    public enum Rotation {NORMAL, ROTATION_90, ROTATION_180, ROTATION_270}

    public static final float[] TEXTURE_NO_ROTATION = {
            0.0f, 1.0f,
            1.0f, 1.0f,
            0.0f, 0.0f,
            1.0f, 0.0f,
    };

    private static final float[] TEXTURE_ROTATED_90 = {
            1.0f, 1.0f,
            1.0f, 0.0f,
            0.0f, 1.0f,
            0.0f, 0.0f,
    };
    private static final float[] TEXTURE_ROTATED_180 = {
            1.0f, 0.0f,
            0.0f, 0.0f,
            1.0f, 1.0f,
            0.0f, 1.0f,
    };
    /**
     * The coordinates of the unrotated table, turned so each vertex takes the one of its
     * neighbour.
     */
    private static final float[] TEXTURE_ROTATED_270 = {
            0.0f, 0.0f,
            0.0f, 1.0f,
            1.0f, 0.0f,
            1.0f, 1.0f,
    };

    /**
     * Returns a new array: the table for the rotation, with x mirrored for flipHorizontal and y
     * for flipVertical.
     */
    public static float[] getRotation(Rotation rotation, boolean flipHorizontal, boolean flipVertical) {
        float[] table;
        switch (rotation) {
            case ROTATION_90:
                table = TEXTURE_ROTATED_90;
                break;
            case ROTATION_180:
                table = TEXTURE_ROTATED_180;
                break;
            case ROTATION_270:
                table = TEXTURE_ROTATED_270;
                break;
            // NORMAL lands here; a null rotation throws NullPointerException at the switch before
            // this.
            default:
                table = TEXTURE_NO_ROTATION;
                break;
        }
        // Cloned so the flips below never write into the shared static tables.
        float[] coords = table.clone();
        for (int i = 0; i < coords.length; i += 2) {
            if (flipHorizontal) {
                // Mirrors x. With flipHorizontal, the first ROTATION_270 vertex (0, 0) becomes (1,
                // 0).
                coords[i] = 1.0f - coords[i];
            }
            // Even indices are x and odd ones y, so the loop steps over one vertex at a time.
            if (flipVertical) {
                coords[i + 1] = 1.0f - coords[i + 1];
            }
        }
        return coords;
    }
}
