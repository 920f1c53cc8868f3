package com.renvozo.realtime.render;

/**
 * The full-screen quad as a triangle strip, under the name the filters use.
 */
public class VertexData {
    public static final float[] CUBE = GPUImageRenderer.CUBE_VERTICES;
}
