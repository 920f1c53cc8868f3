/*
 * Exposes two Strings and one boolean through accessors a, b and c.
 */
package com.google.android.gms.wearable;

public interface ad {
    String a();

    String b();

    boolean c();
}
