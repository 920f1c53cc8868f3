/*
 * Provides shared static instances: nine service fields, a through i, each typed from this package
 * and backed by an internal implementation. The API descriptor k, named "Wearable.API", is
 * assembled from l and the key j. All of them are created when au is first initialized.
 */
package com.google.android.gms.wearable;

import com.google.android.gms.wearable.internal.cj;
import com.google.android.gms.wearable.internal.co;
import com.google.android.gms.wearable.internal.cq;
import com.google.android.gms.wearable.internal.ct;
import com.google.android.gms.wearable.internal.df;
import com.google.android.gms.wearable.internal.dw;
import com.google.android.gms.wearable.internal.dx;

public class au {
    public static final n a = new dx();
    public static final a b = new ct();
    public static final z c = new com.google.android.gms.wearable.internal.ao();
    /**
     * Qualified because internal.au shares this class's simple name; an unqualified au here would
     * mean this class, whose constructor is private.
     */
    public static final ae d = new com.google.android.gms.wearable.internal.au();
    public static final j e = new df();
    public static final bi f = new cq();
    public static final bm g = new dw();
    /**
     * Qualified because field g is typed bm from this package, so an unqualified bm would name
     * that type instead.
     */
    public static final bp h = new com.google.android.gms.wearable.internal.bm();
    public static final bq i = new co();

    public static final com.google.android.gms.common.api.k<cj> j =
            new com.google.android.gms.common.api.k<>();

    // Declared before k so that it is already set when k is built.
    private static final com.google.android.gms.common.api.j<cj, aw> l =
            new av();
    public static final com.google.android.gms.common.api.c<aw> k = new com.google.android.gms.common.api.c<>(
            "Wearable.API", au.l, au.j);

    private au() {
    }
}
