/*
 * Six calls, each taking a u_2 client and returning an ab. The ab is typed on f, b, d or e when
 * the extra arguments are a String, an int or both, and on Status for the two calls that take a c
 * and a String.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

public interface a {
    static final int a = 0;

    static final int b = 1;

    com.google.android.gms.common.api.ab<f> b(com.google.android.gms.common.api.u_2 googleApiClient, String nodeId);

    com.google.android.gms.common.api.ab<d> a(com.google.android.gms.common.api.u_2 googleApiClient, int i);

    /**
     * Same parameter list as the b overload at the end; only the method name tells the two apart.
     */
    com.google.android.gms.common.api.ab<Status> a(com.google.android.gms.common.api.u_2 googleApiClient, c channelListener, String action);

    com.google.android.gms.common.api.ab<b> a(com.google.android.gms.common.api.u_2 googleApiClient, String nodeId);

    com.google.android.gms.common.api.ab<e> a(com.google.android.gms.common.api.u_2 googleApiClient, String access, int type);

    com.google.android.gms.common.api.ab<Status> b(com.google.android.gms.common.api.u_2 googleApiClient, c channelListener, String action);
}
