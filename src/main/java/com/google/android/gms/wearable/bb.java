/*
 * Runnable passing its NodeParcelable to a on the ay owner's b field; bc calls b instead.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.wearable.internal.NodeParcelable;

class bb implements Runnable {

    final ay b;
    final NodeParcelable a;

    bb(ay owner, NodeParcelable node) {
        this.b = owner;
        this.a = node;
    }

    @Override
    public void run() {
        this.b.b.a(a);
    }
}
