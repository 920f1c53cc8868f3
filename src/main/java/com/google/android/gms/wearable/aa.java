/*
 * Single callback method a, receiving one ac and returning nothing.
 */
package com.google.android.gms.wearable;

public interface aa {
    void a(ac messageEvent);
}
