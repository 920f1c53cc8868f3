/*
 * Deferred write of a single float uniform, queued by setFloatUniform and applied during the next
 * onDraw.
 */
package com.renvozo.realtime.filter;

import android.opengl.GLES20;

class Vec1fSetter implements Runnable {
    final BaseFilter owner;

    final int location;

    final float value;

    Vec1fSetter(BaseFilter filter, int location, float value) {
        owner = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        // Runs after glUseProgram in onDraw, so the value lands on the owning filter's program.
        GLES20.glUniform1f(this.location, this.value);
    }
}
