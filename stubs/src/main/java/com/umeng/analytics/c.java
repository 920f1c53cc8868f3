// Stand-in for an obfuscated class of the Umeng analytics SDK (com.umeng.analytics.c): the two static
// calls MainActivity makes at start and finish, doing nothing.
package com.umeng.analytics;

import android.content.Context;

public final class c {
    private c() {
    }

    public static void d(Context context) {
    }

    public static void e(Context context) {
    }
}
