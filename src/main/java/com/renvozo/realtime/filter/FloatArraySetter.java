/*
 * Deferred write of a float-array uniform, queued by setFloatArrayUniform and applied when onDraw
 * drains the queue.
 */
package com.renvozo.realtime.filter;

import android.opengl.GLES20;

import java.nio.FloatBuffer;

class FloatArraySetter implements Runnable {
    final BaseFilter owner;

    final int location;

    final float[] values;

    FloatArraySetter(BaseFilter filter, int location, float[] arrayValue) {
        owner = filter;
        this.location = location;
        this.values = arrayValue;
    }

    @Override
    public void run() {
        // The count is values.length, so a five-element array fills uniform elements 0 to 4.
        GLES20.glUniform1fv(this.location, values.length, FloatBuffer.wrap(values));
    }
}
