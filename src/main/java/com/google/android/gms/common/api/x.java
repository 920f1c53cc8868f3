/*
 * Single-method callback that is handed a ConnectionResult through a.
 */
package com.google.android.gms.common.api;

import com.google.android.gms.common.ConnectionResult;

public interface x {
    void a(ConnectionResult connectionResult);
}
