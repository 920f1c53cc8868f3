/*
 * Holds one compile-time constant flag, which is set to true.
 */
package com.renvozo.flags;

public final class FeatureFlags {
    public static final boolean enabled = true;

}
