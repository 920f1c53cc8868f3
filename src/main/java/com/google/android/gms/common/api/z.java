/*
 * Holds a boolean flag and a Scope set, read back by b and c. The private constructor means
 * instances come only from the two static factories.
 */
package com.google.android.gms.common.api;

import java.util.Set;

public class z {
    private boolean a;
    private Set<Scope> b;

    private z(boolean needsFurtherAuth, Set<Scope> scopes) {
        this.a = needsFurtherAuth;
        this.b = scopes;
    }

    /**
     * Pairs false with a null set, so c returns null for instances made here.
     */
    public static z a() {
        return new z(false, null);
    }

    public static z a(Set<Scope> set) {
        // The set is tested for null and emptiness, and that result goes to bb.b with a message
        // before the set is paired with true.
        com.google.android.gms.common.internal.bb.b(set != null && !set.isEmpty(),
                "A non-empty scope set is required if further auth is needed.");
        return new z(true, set);
    }

    public boolean b() {
        return this.a;
    }

    public Set<Scope> c() {
        return this.b;
    }
}
