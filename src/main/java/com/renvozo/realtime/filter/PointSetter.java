/*
 * Deferred write of a vec2 uniform from a PointF, queued by setPointUniform and applied when
 * onDraw drains the queue.
 */
package com.renvozo.realtime.filter;

import android.graphics.PointF;
import android.opengl.GLES20;

class PointSetter implements Runnable {
    final BaseFilter owner;

    final PointF point;

    final int location;

    PointSetter(BaseFilter filter, PointF point, int location) {
        owner = filter;
        this.point = point;
        this.location = location;
    }

    @Override
    public void run() {
        // The coordinates are read when the task runs, not when it is queued, so any change to the
        // PointF before that draw is what reaches the shader.
        float[] vec2 = new float[]{point.x, point.y};
        GLES20.glUniform2fv(this.location, 1, vec2, 0);
    }
}
