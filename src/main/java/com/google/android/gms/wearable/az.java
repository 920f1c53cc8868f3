/*
 * Runnable that wraps its DataHolder in a t and hands it to a on the ay owner's b field. It then
 * calls t.d() in a finally block, so d() runs even when delivery throws.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.data.DataHolder;

class az implements Runnable {

    final ay b;
    final DataHolder a;

    az(ay owner, DataHolder dataHolder) {
        this.b = owner;
        this.a = dataHolder;
    }

    @Override
    public void run() {
        t dataEvents = new t(a);
        try {
            this.b.b.a(dataEvents);
        } finally {
            dataEvents.d();
        }
    }
}
