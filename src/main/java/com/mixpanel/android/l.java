/*
 * One int constant, inlined by the compiler wherever it is read.
 */
package com.mixpanel.android;

public final class l {
    public static final int gtm_analytics = 2131099648;
}
