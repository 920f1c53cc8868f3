/*
 * Callback that receives a List of ad values in one call.
 */
package com.google.android.gms.wearable;

import java.util.List;

public interface ai {
    void a(List<ad> connectedNodes);
}
