/*
 * Runnable that reverses the usual direction: it calls a on the ChannelEventParcelable and passes
 * the ay owner's b field as the argument.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.wearable.internal.ChannelEventParcelable;

class bg implements Runnable {
    final ay b;
    final ChannelEventParcelable a;

    bg(ay owner, ChannelEventParcelable event) {
        this.b = owner;
        this.a = event;
    }

    @Override
    public void run() {
        this.a.a(this.b.b);
    }
}
