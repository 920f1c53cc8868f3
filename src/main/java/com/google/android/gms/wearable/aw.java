/*
 * Options type implementing h; its package-private constructor ignores the ax it receives.
 */
package com.google.android.gms.wearable;

public final class aw implements com.google.android.gms.common.api.h {

    aw(ax builder) {
    }
}
