/*
 * Holds one tracking result: index and point arrays, rectangles, a count, a validity flag and a
 * scale that starts at 1.
 */
package com.renvozo.realtime.filter;

import android.graphics.RectF;

import java.util.ArrayList;

public class TrackingResult {
    public int[] indices = null;
    public float[] points = null;
    public ArrayList<RectF> rects = null;
    public int count = 0;
    public boolean valid = false;

    public float scale = 1.0f;
}
