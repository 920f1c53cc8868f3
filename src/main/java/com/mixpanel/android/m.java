/*
 * Groups int constants under descriptive names so other code can refer to each value by name
 * instead of by its number. Most fields are initialized with literals, which makes them
 * compile-time constants that the compiler copies into any class using them. Four are blank finals
 * set in the static block at the end, so their values are read from this class at runtime once it
 * has been initialized. The class is final and declares no methods, so it serves only as a holder
 * of these values.
 */
package com.mixpanel.android;

/**
 * Declared final so no subclass can extend this set of names; with no explicit constructor Java
 * supplies a default one, but an instance would carry no state of its own.
 */
public final class m
{

    /**
     * Literal-initialized fields like this one are inlined into callers at compile time, so
     * changing a value here only reaches classes that are recompiled against the new value.
     */
    public static final int accept = 0x7f070076;
    public static final int decline = 0x7f070086;
    public static final int create_calendar_message = 0x7f070084;
    public static final int create_calendar_title = 0x7f070085;
    public static final int store_picture_message = 0x7f0700d5;
    public static final int store_picture_title = 0x7f0700d6;
    public static final int com_mixpanel_android_logo = 0x7f07006a;
    public static final int com_mixpanel_android_previous = 0x7f07006e;
    public static final int com_mixpanel_android_next = 0x7f07006b;
    public static final int com_mixpanel_android_notification_image = 0x7f07006d;
    public static final int com_mixpanel_android_exit = 0x7f070069;
    public static final int com_mixpanel_android_close = 0x7f070067;
    public static final int com_mixpanel_android_done = 0x7f070068;
    /**
     * Blank final: Java requires exactly one assignment before class initialization finishes,
     * which the static block supplies, and removing it fails compilation; because it is not a
     * constant expression, it is read at runtime and cannot be used as a switch case label.
     */
    public static final int com_mixpanel_android_no_thanks;
    public static final int com_mixpanel_android_survey_prompt_dialog_title;
    public static final int com_mixpanel_android_sure;
    public static final int com_mixpanel_android_survey_prompt_dialog_message;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_search = 0x7f070008;

    public static final int wallet_buy_button_place_holder = 0x7f07002c;

    public static final int common_signin_button_text_long = 0x7f07002a;
    public static final int common_signin_button_text = 0x7f070029;
    public static final int common_open_on_phone = 0x7f070028;
    public static final int common_google_play_services_unsupported_title = 0x7f070024;
    public static final int common_google_play_services_unsupported_text = 0x7f070023;
    public static final int common_google_play_services_update_title = 0x7f070027;
    public static final int common_google_play_services_update_text = 0x7f070026;
    public static final int common_google_play_services_update_button = 0x7f070025;
    public static final int common_google_play_services_network_error_title = 0x7f07001c;
    public static final int common_google_play_services_network_error_text = 0x7f07001b;
    public static final int common_google_play_services_invalid_account_title = 0x7f070019;
    public static final int common_google_play_services_invalid_account_text = 0x7f070018;
    public static final int common_google_play_services_unknown_issue = 0x7f070022;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f070021;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f070020;
    public static final int common_google_play_services_install_title = 0x7f070017;
    public static final int common_google_play_services_install_text_phone = 0x7f070015;
    public static final int common_google_play_services_install_text_tablet = 0x7f070016;
    public static final int common_google_play_services_install_button = 0x7f070014;
    public static final int common_google_play_services_enable_title = 0x7f070012;
    public static final int common_google_play_services_enable_text = 0x7f070011;
    public static final int common_google_play_services_enable_button = 0x7f070010;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f07001e;
    public static final int common_google_play_services_notification_ticker = 0x7f07001f;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070013;
    public static final int common_android_wear_update_title = 0x7f07000f;
    public static final int common_android_wear_update_text = 0x7f07000e;
    public static final int common_android_wear_notification_needs_update_text = 0x7f07000d;
    public static final int common_google_play_services_needs_enabling_title = 0x7f07001a;

    /**
     * Values in this group are not in numeric order (this one is 0x7f070000, two lines below is
     * 0x7f070072), so code should rely on the names, not on field order matching value order.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_bar_home_description_format = 0x7f070072;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070073;
    public static final int abc_toolbar_collapse_description = 0x7f070075;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;

    static {
        // Runs once when the class is initialized; an access from another class triggers that
        // initialization first, so such a caller sees these assigned values rather than the
        // default zero.
        com_mixpanel_android_no_thanks = 0x7f07006c;
        com_mixpanel_android_sure = 0x7f07006f;
        com_mixpanel_android_survey_prompt_dialog_message = 0x7f070070;
        com_mixpanel_android_survey_prompt_dialog_title = 0x7f070071;
    }
}
