/*
 * Runnable passing its NodeParcelable to b on the ay owner's b field; bb calls a instead.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.wearable.internal.NodeParcelable;

class bc implements Runnable {

    final ay b;
    final NodeParcelable a;

    bc(ay owner, NodeParcelable node) {
        this.b = owner;
        this.a = node;
    }

    @Override
    public void run() {
        this.b.b.b(a);
    }
}
