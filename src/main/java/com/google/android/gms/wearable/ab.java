/*
 * Extends common.api.ah and adds a single int-returning method, b.
 */
package com.google.android.gms.wearable;

public interface ab extends com.google.android.gms.common.api.ah {

    int b();
}
