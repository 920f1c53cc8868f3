/*
 * Deferred write of a single int uniform, queued by setIntUniform and applied during the next
 * onDraw.
 */
package com.renvozo.realtime.filter;

import android.opengl.GLES20;

class Vec1iSetter implements Runnable {
    final BaseFilter owner;

    final int location;

    final int value;

    Vec1iSetter(BaseFilter filter, int location, int value) {
        owner = filter;
        this.location = location;
        this.value = value;
    }

    @Override
    public void run() {
        // Runs after glUseProgram in onDraw, so the value lands on the owning filter's program.
        GLES20.glUniform1i(this.location, this.value);
    }
}
