/*
 * Interface whose a maps a string and Scope set to a z, or two strings to a boolean.
 */
package com.google.android.gms.common.api;

import java.util.Set;

public interface y {
    z a(String str, Set<Scope> set);

    boolean a(String str, String str2);
}
