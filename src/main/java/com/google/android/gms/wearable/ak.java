/*
 * Final class with no declared members, so it cannot be subclassed.
 */
package com.google.android.gms.wearable;

public final class ak {
}
