/*
 * Runnable that, when run, passes its MessageEventParcelable to a on the ay owner's b field.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.wearable.internal.MessageEventParcelable;

class ba implements Runnable {

    final ay b;
    final MessageEventParcelable a;

    ba(ay owner, MessageEventParcelable event) {
        this.b = owner;
        this.a = event;
    }

    @Override
    public void run() {
        this.b.b.a(a);
    }
}
