/*
 * Runnable handing its raw List to a on the ay owner's b field.
 */
package com.google.android.gms.wearable;

import java.util.List;

class bd implements Runnable {

    final ay b;
    final List a;

    bd(ay owner, List nodes) {
        this.b = owner;
        this.a = nodes;
    }

    @Override
    public void run() {
        this.b.b.a(a);
    }
}
