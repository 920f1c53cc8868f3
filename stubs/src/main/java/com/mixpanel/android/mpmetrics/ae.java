// Stand-in for the Mixpanel SDK's people class (com.mixpanel.android.mpmetrics.ae, obfuscated): only
// the members MixpanelTracker calls, sending nothing anywhere. It keeps the identified id.
package com.mixpanel.android.mpmetrics;

import org.json.JSONObject;

public class ae {
    private String distinctId;

    /** Identifies the profile. */
    public void a(String id) {
        distinctId = id;
    }

    /** The identified id, or null. */
    public String d() {
        return distinctId;
    }

    /** Would set a profile property. */
    public void a(String key, String value) {
    }

    /** Would increment a profile property. */
    public void a(String key, double by) {
    }

    /** Would register for push messages. */
    public void c(String senderId) {
    }

    /** Would add an event to the profile. */
    public void b(String eventName, JSONObject properties) {
    }
}
