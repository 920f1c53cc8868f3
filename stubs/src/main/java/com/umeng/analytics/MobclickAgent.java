// Stand-in for the Umeng analytics SDK (com.umeng.analytics.MobclickAgent): only the members the
// app calls, sending nothing anywhere.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
