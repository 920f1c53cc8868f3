/*
 * Extends common.api.ah; its b returns a List of ad values.
 */
package com.google.android.gms.wearable;

import java.util.List;

public interface af extends com.google.android.gms.common.api.ah {
    List<ad> b();
}
