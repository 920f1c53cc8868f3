/*
 * Single int constant, inlined at compile time into the code that reads it.
 */
package com.google.android.gms.wearable;

public final class ap {
    public static final int google_play_services_version = 2131427332;
}
