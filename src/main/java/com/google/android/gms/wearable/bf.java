/*
 * Runnable that calls a on the zzh given at construction, with its AncsNotificationParcelable.
 * Unlike its siblings, it does not route through the ay owner's b field.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.wearable.internal.AncsNotificationParcelable;

class bf implements Runnable {

    final ay c;
    final zzh a;
    final AncsNotificationParcelable b;

    bf(ay owner, zzh listener,
                             AncsNotificationParcelable notification) {
        this.c = owner;
        this.a = listener;
        this.b = notification;
    }

    @Override
    public void run() {
        this.a.a(b);
    }
}
