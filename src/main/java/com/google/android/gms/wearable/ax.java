/*
 * a() returns a new aw built from this ax, which aw ignores.
 */
package com.google.android.gms.wearable;

public class ax {
    public aw a() {
        return new aw(this);
    }
}
