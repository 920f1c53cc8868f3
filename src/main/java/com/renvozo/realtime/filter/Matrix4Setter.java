/*
 * Deferred write of one 4×4 matrix uniform, queued by setMatrix4Uniform and applied in onDraw
 * after glUseProgram.
 */
package com.renvozo.realtime.filter;

import android.opengl.GLES20;

class Matrix4Setter implements Runnable {
    final BaseFilter owner;

    final int location;

    final float[] matrix;

    Matrix4Setter(BaseFilter filter, int location, float[] matrix) {
        owner = filter;
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        // With transpose false, the sixteen floats starting at offset 0 are read in column-major
        // order.
        GLES20.glUniformMatrix4fv(this.location, 1, false, this.matrix, 0);
    }
}
