/*
 * Picks pseudo-random slot numbers by cycling through three lanes, each drawing from its own
 * range, and mapping each draw into one shared numbering.
 */
package com.elrovio.utils;

import java.util.Random;

public class SlotSequencer {

    private static int counter = 0;

    private static int[] SLOT_SIZES = {10, 19, 13};
    private static int LOW_THRESHOLD = 10;
    private static int HIGH_THRESHOLD = 13;

    public static int nextSlot() {
        // The counter advances before the draw, so from 0 the first call uses lane 1, which has
        // size 19. Examples for lane 1: s=5 gives 15-1=14, s=12 gives 30+4-1=33, and s=15 gives
        // 30+6+2=38.
        counter = ++counter % 3;
        int x = randomBelow(SLOT_SIZES[counter]);
        int s = x + 1;
        if (s <= LOW_THRESHOLD) {
            return s * 3 - (2 - counter);
        } else if (s > LOW_THRESHOLD && s <= HIGH_THRESHOLD) {
            return LOW_THRESHOLD * 3 + (s - LOW_THRESHOLD) * 2 - (2 - counter);
        } else {
            return LOW_THRESHOLD * 3 + (HIGH_THRESHOLD - LOW_THRESHOLD) * 2 + (s - HIGH_THRESHOLD);
        }
    }

    public static void setCounter(int c) {
        counter = c;
    }

    private static int randomBelow(int exclusiveUpperBound) {
        Random random = new Random();
        return random.nextInt(exclusiveUpperBound);
    }
}
