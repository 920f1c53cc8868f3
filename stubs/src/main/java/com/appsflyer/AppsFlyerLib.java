// Stand-in for the AppsFlyer SDK (com.appsflyer.AppsFlyerLib, obfuscated member names): only the
// members the app calls, sending nothing anywhere.
package com.appsflyer;

import android.content.Context;

public final class AppsFlyerLib {
    private AppsFlyerLib() {
    }

    /** Takes the developer key. */
    public static void e(String key) {
    }

    /** Takes the currency or country code. */
    public static void h(String code) {
    }

    /** Would report the app start. */
    public static void a(Context context) {
    }

    /** Would report an event with its value. */
    public static void a(Context context, String eventName, String eventValue) {
    }
}
