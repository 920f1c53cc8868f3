/*
 * Four calls on a u_2 client. The a and b overloads that take an ah listener both return an ab of
 * Status; the listener-free a and b return an ab typed on ag and af.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.common.api.Status;

public interface ae {

    com.google.android.gms.common.api.ab<Status> a(com.google.android.gms.common.api.u_2 googleApiClient,
                                                          ah nodeListener);

    /**
     * Pairs with ag, whose b returns a single ad; the listener-free b below pairs with af, whose b
     * returns a List of ad.
     */
    com.google.android.gms.common.api.ab<ag> a(com.google.android.gms.common.api.u_2 googleApiClient);

    com.google.android.gms.common.api.ab<af> b(com.google.android.gms.common.api.u_2 googleApiClient);

    com.google.android.gms.common.api.ab<Status> b(com.google.android.gms.common.api.u_2 googleApiClient,
                                                                ah nodeListener);
}
