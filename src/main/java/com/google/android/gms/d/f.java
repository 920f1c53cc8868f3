/*
 * Holds one int constant, google_play_services_version, read by field name.
 */
package com.google.android.gms.d;

public final class f {
    public static final int google_play_services_version = 2131427332;
}
