/*
 * Pins the texture coordinates TextureRotationUtil returns for each rotation and for each flip, as
 * four x,y pairs, one per corner of the quad.
 */
package com.renvozo.realtime.util;

import static org.junit.Assert.assertArrayEquals;

import com.renvozo.realtime.util.TextureRotationUtil.Rotation;

import org.junit.Test;

public class TextureRotationUtilTest {

    @Test
    public void rotationsTurnTheQuadAndFlipsMirrorOneAxisEach() {
        assertArrayEquals(TextureRotationUtil.TEXTURE_NO_ROTATION,
                TextureRotationUtil.getRotation(Rotation.NORMAL, false, false), 0);
        // Against NORMAL's {0,1,1,1,0,0,1,0}, each corner takes a neighbour's pair: corner 0 gets
        // corner 1's (1,1), 1 gets 3's, 3 gets 2's and 2 gets 0's.
        assertArrayEquals(new float[]{1, 1, 1, 0, 0, 1, 0, 0},
                TextureRotationUtil.getRotation(Rotation.ROTATION_90, false, false), 0);
        // ROTATION_180 is NORMAL with both axes flipped: the first corner's (0,1) becomes (1,0).
        assertArrayEquals(new float[]{1, 0, 0, 0, 1, 1, 0, 1},
                TextureRotationUtil.getRotation(Rotation.ROTATION_180, false, false), 0);
        assertArrayEquals(new float[]{0, 0, 0, 1, 1, 0, 1, 1},
                TextureRotationUtil.getRotation(Rotation.ROTATION_270, false, false), 0);

        // FilterGroup's first pass: the vertical flip of NORMAL maps the quad straight onto the texture.
        assertArrayEquals(new float[]{0, 0, 1, 0, 0, 1, 1, 1},
                TextureRotationUtil.getRotation(Rotation.NORMAL, false, true), 0);
        // A front camera's mirror changes x only.
        assertArrayEquals(new float[]{0, 1, 0, 0, 1, 1, 1, 0},
                TextureRotationUtil.getRotation(Rotation.ROTATION_90, true, false), 0);
    }
}
