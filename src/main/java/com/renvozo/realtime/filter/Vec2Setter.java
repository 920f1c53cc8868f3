/*
 * Deferred write of one vec2 uniform, queued by setVec2Uniform and applied when onDraw drains its
 * queue.
 */
package com.renvozo.realtime.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class Vec2Setter implements Runnable {
    final BaseFilter owner;

    final int location;

    final float[] values;

    Vec2Setter(BaseFilter filter, int location, float[] arrayValue) {
        owner = filter;
        this.location = location;
        this.values = arrayValue;
    }

    @Override
    public void run() {
        // A count of 1 reads just the first two floats of the wrapped array; any further elements
        // are ignored.
        GLES20.glUniform2fv(this.location, 1, FloatBuffer.wrap(values));
    }
}
