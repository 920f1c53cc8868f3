/*
 * Callback interface offering two overloads of a, one taking an int and one a Bundle.
 */
package com.google.android.gms.common.api;

import android.os.Bundle;

public interface w {
    int b_3 = 1;
    int c = 2;

    void a(int cause);

    void a(Bundle connectionHint);
}
