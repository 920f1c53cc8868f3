/*
 * Extends common.api.ah; its b returns a single ad value.
 */
package com.google.android.gms.wearable;

public interface ag extends com.google.android.gms.common.api.ah {
    ad b();
}
