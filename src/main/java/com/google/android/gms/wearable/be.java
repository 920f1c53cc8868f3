/*
 * Runnable that, when run, passes its CapabilityInfoParcelable to a on the ay owner's b field.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.wearable.internal.CapabilityInfoParcelable;

class be implements Runnable {

    final ay b;
    final CapabilityInfoParcelable a;

    be(ay owner, CapabilityInfoParcelable capability) {
        this.b = owner;
        this.a = capability;
    }

    @Override
    public void run() {
        this.b.b.a(a);
    }
}
