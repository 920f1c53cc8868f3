/*
 * Two callbacks, a and b, each taking one ad; this is not common.api.ah.
 */
package com.google.android.gms.wearable;

public interface ah {
    void a(ad peer);

    void b(ad peer);
}
