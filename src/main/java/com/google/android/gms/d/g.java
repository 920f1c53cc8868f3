/*
 * Holds a single int constant named gtm_analytics for lookup by field name.
 */
package com.google.android.gms.d;

public final class g {
    public static final int gtm_analytics = 2131099648;
}
