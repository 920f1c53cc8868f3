/*
 * Implements common.api.j for cj and aw; au stores this instance in l and passes it into k. Its
 * client-building a() creates a cj from the context, looper, both callbacks and settings, and
 * passes no aw options on.
 */
package com.google.android.gms.wearable;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.wearable.internal.cj;

final class av
        implements com.google.android.gms.common.api.j<cj, aw> {
    @Override
    public int a() {
        return Integer.MAX_VALUE;
    }

    @Override
    public cj a(Context context, Looper callbackLooper, com.google.android.gms.common.internal.l settings,
                                aw options, com.google.android.gms.common.api.w connectionStatusCallback,
                                com.google.android.gms.common.api.x connectionFailedListener) {
        if (options == null) {
            // Default options are created, but the client is built without them.
            new aw(new ax());
        }

        // cj takes the two callbacks before settings, unlike this method's parameter order.
        return new cj(context, callbackLooper, connectionStatusCallback, connectionFailedListener,
                settings);
    }
}
