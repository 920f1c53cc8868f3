/*
 * Static helpers that read and write three values in the private SharedPreferences file
 * SP_MIXPANEL: an int post state (default ASK, 1), a boolean post-open flag (default false) and an
 * int sampling number (default 10). Each call opens the preferences by name, and each write uses
 * commit(), which writes synchronously. MixpanelTracker reads all three to decide whether to send
 * anything, and writes the post state once it has decided.
 */
package com.elrovio.analytics;

import android.content.Context;
import android.content.SharedPreferences;

public class MixpanelPrefs {


    public static final String PREFS_NAME = "SP_MIXPANEL";
    public static final String KEY_POST_MIXPANEL = "IS_POST_MIXPANEL";
    public static final String KEY_POST_OPEN = "IS_POST_OPEN";
    public static final String KEY_SAMPLING_NUMBER = "POST_SAMPLING_NUMBER";

    /**
     * ASK is what getPostState returns when nothing is stored; MixpanelTracker.shouldTrack
     * replaces it with ALLOW or DENY on its first sampled check.
     */
    public static final int POST_STATE_ASK = 1;
    public static final int POST_STATE_ALLOW = 2;
    public static final int POST_STATE_DENY = 3;

    public static int getPostState(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return preferences.getInt(KEY_POST_MIXPANEL, POST_STATE_ASK);
    }

    public static void setPostState(Context context, int state){
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // commit() blocks until the write finishes, and its boolean result is dropped; any int is
        // accepted, and values other than 1 to 3 make shouldTrack return false.
        preferences.edit().putInt(KEY_POST_MIXPANEL, state).commit();
    }

    public static void setPostOpen(Context context, boolean isPostOpen){
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putBoolean(KEY_POST_OPEN, isPostOpen).commit();
    }

    public static int getSamplingNumber(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With the default of 10, shouldTrack allows about one device in ten.
        return preferences.getInt(KEY_SAMPLING_NUMBER, 10);
    }

    public static void setSamplingNumber(Context context, int samplingNumber){
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        preferences.edit().putInt(KEY_SAMPLING_NUMBER, samplingNumber).commit();
    }

    public static boolean isPostOpen(Context context){
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Defaults to false, so outside debug builds nothing is tracked until setPostOpen(context,
        // true) has been stored.
        return preferences.getBoolean(KEY_POST_OPEN, false);
    }

}
