/*
 * Deferred write of one 3×3 matrix uniform, queued by setMatrix3Uniform and applied in onDraw
 * after glUseProgram.
 */
package com.renvozo.realtime.filter;

import android.opengl.GLES20;

class Matrix3Setter implements Runnable {

    final BaseFilter owner;

    final int location;

    final float[] matrix;

    Matrix3Setter(BaseFilter filter, int location, float[] matrix) {
        owner = filter;
        this.location = location;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        // With transpose false, the nine floats starting at offset 0 are read in column-major
        // order.
        GLES20.glUniformMatrix3fv(this.location, 1, false, this.matrix, 0);
    }
}
