/*
 * Single int constant, inlined at compile time into the code that reads it.
 */
package com.google.android.gms.wearable;

public final class aq {
    public static final int gtm_analytics = 2131099648;
}
