/*
 * Holds int constants named after user-facing text: Wear update prompts, Play services enable,
 * install, update and error messages, sign-in button labels, calendar and picture prompts, accept
 * and decline, and a wallet buy-button placeholder. As static final int literals they are inlined
 * at compile time into the code that reads them.
 */
package com.google.android.gms.wearable;

public final class ar {
    /**
     * From here through commono_google_play_services_api_unavailable_text, the values climb by one
     * per line, from 2131165197 to 2131165227, matching the ASCII order of the names.
     */
    public static final int common_android_wear_notification_needs_update_text = 2131165197;
    public static final int common_android_wear_update_text = 2131165198;
    public static final int common_android_wear_update_title = 2131165199;
    public static final int common_google_play_services_enable_button = 2131165200;
    public static final int common_google_play_services_enable_text = 2131165201;
    public static final int common_google_play_services_enable_title = 2131165202;
    public static final int common_google_play_services_error_notification_requested_by_msg = 2131165203;
    public static final int common_google_play_services_install_button = 2131165204;
    /**
     * Install has two text entries, _phone and _tablet, against one title and one button.
     * needs_enabling_title, unknown_issue and the notification_ names stand without a text/title
     * pair.
     */
    public static final int common_google_play_services_install_text_phone = 2131165205;
    public static final int common_google_play_services_install_text_tablet = 2131165206;
    public static final int common_google_play_services_install_title = 2131165207;
    public static final int common_google_play_services_invalid_account_text = 2131165208;
    public static final int common_google_play_services_invalid_account_title = 2131165209;
    public static final int common_google_play_services_needs_enabling_title = 2131165210;
    public static final int common_google_play_services_network_error_text = 2131165211;
    public static final int common_google_play_services_network_error_title = 2131165212;
    public static final int common_google_play_services_notification_needs_installation_title = 2131165213;
    public static final int common_google_play_services_notification_needs_update_title = 2131165214;
    public static final int common_google_play_services_notification_ticker = 2131165215;
    public static final int common_google_play_services_sign_in_failed_text = 2131165216;
    public static final int common_google_play_services_sign_in_failed_title = 2131165217;
    public static final int common_google_play_services_unknown_issue = 2131165218;
    public static final int common_google_play_services_unsupported_text = 2131165219;
    public static final int common_google_play_services_unsupported_title = 2131165220;
    public static final int common_google_play_services_update_button = 2131165221;
    public static final int common_google_play_services_update_text = 2131165222;
    public static final int common_google_play_services_update_title = 2131165223;
    public static final int common_open_on_phone = 2131165224;
    public static final int common_signin_button_text = 2131165225;
    public static final int common_signin_button_text_long = 2131165226;
    public static final int commono_google_play_services_api_unavailable_text = 2131165227;
    /**
     * Values jump out of the run here: 2131165302, then 2131165316 to 2131165318, then 2131165397
     * and 2131165398. Nothing declared in this class fills the gaps.
     */
    public static final int accept = 2131165302;
    public static final int create_calendar_message = 2131165316;
    public static final int create_calendar_title = 2131165317;
    public static final int decline = 2131165318;
    public static final int store_picture_message = 2131165397;
    public static final int store_picture_title = 2131165398;
    /**
     * Declared last but valued 2131165228, one past
     * commono_google_play_services_api_unavailable_text, so numerically it extends the first run.
     */
    public static final int wallet_buy_button_place_holder = 2131165228;

}
