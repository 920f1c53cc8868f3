// Stand-in for the Mixpanel SDK's API class (com.mixpanel.android.mpmetrics.z, obfuscated): only the
// members MixpanelTracker calls, sending nothing anywhere.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

public class z {
    private final ae people = new ae();

    /** The instance for a project token. */
    public static z a(Context context, String token) {
        // A new instance on each call; Mixpanel's SDK keeps one per token.
        return new z();
    }

    /** Sets the distinct id of events. */
    public void a(String distinctId) {
    }

    /** Would send an event. */
    public void a(String eventName, JSONObject properties) {
    }

    /** The people (profile) part. */
    public ae e() {
        return people;
    }
}
