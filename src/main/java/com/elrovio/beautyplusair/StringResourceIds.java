/*
 * Maps string resource names to int ids, one public static final constant per string, listed in
 * name order. Every value has the upper half 0x7f07, but the lower half does not follow the name
 * order, so neighbours in this list can be far apart in value. The names match the R.string names
 * that code in this package looks up, such as initialize_failed and appsflyer_save_photo; that
 * code reads them through R.string.
 */
package com.elrovio.beautyplusair;

/**
 * Every field is a constant variable, so the compiler copies its value into each class that reads
 * it, and a changed value reaches those classes only once they are recompiled.
 */
public final class StringResourceIds {
    /**
     * The abc_ entries sort together by name but take values from two separate runs, 0x7f070000 to
     * 0x7f07000c and 0x7f070072 to 0x7f070075; for example abc_action_bar_home_description is
     * 0x7f070000, while the next name, abc_action_bar_home_description_format, is 0x7f070072.
     */
    public static final int abc_action_bar_home_description = 0x7f070000;
    public static final int abc_action_bar_home_description_format = 0x7f070072;
    public static final int abc_action_bar_home_subtitle_description_format = 0x7f070073;
    public static final int abc_action_bar_up_description = 0x7f070001;
    public static final int abc_action_menu_overflow_description = 0x7f070002;
    public static final int abc_action_mode_done = 0x7f070003;
    public static final int abc_activity_chooser_view_see_all = 0x7f070004;
    public static final int abc_activitychooserview_choose_application = 0x7f070005;
    public static final int abc_search_hint = 0x7f070074;
    public static final int abc_searchview_description_clear = 0x7f070006;
    public static final int abc_searchview_description_query = 0x7f070007;
    public static final int abc_searchview_description_search = 0x7f070008;
    public static final int abc_searchview_description_submit = 0x7f070009;
    public static final int abc_searchview_description_voice = 0x7f07000a;
    public static final int abc_shareactionprovider_share_with = 0x7f07000b;
    public static final int abc_shareactionprovider_share_with_application = 0x7f07000c;
    public static final int abc_toolbar_collapse_description = 0x7f070075;
    /**
     * accept takes 0x7f070076, just after the later abc_ run, while ance_beverage and app_name
     * below it fall in the run from 0x7f07002d that holds most plain app strings.
     */
    public static final int accept = 0x7f070076;
    public static final int ance_beverage = 0x7f07002d;
    public static final int app_name = 0x7f07002e;
    /**
     * Only the resource id is held here; the key text is in the string resource this id points to.
     */
    public static final int apps_flyer_key = 0x7f070077;
    /**
     * Same name as R.string.appsflyer_save_photo, which CheckPhotoSaveTask passes on every save,
     * whatever the share item.
     */
    public static final int appsflyer_save_photo = 0x7f070078;
    public static final int audio_effect = 0x7f07002f;
    public static final int auto_slim = 0x7f070030;
    /**
     * The bpa_ entries take one unbroken run, 0x7f070079 to 0x7f070083. Several come in pairs
     * where one name ends in _test, such as bpa_flurry_analytics_token and
     * bpa_flurry_analytics_token_test, and each member of a pair has its own id.
     */
    public static final int bpa_check_update_test_url = 0x7f070079;
    public static final int bpa_check_update_url = 0x7f07007a;
    public static final int bpa_flurry_analytics_token = 0x7f07007b;
    public static final int bpa_flurry_analytics_token_test = 0x7f07007c;
    public static final int bpa_google_play_market_address = 0x7f07007d;
    public static final int bpa_google_play_web_address = 0x7f07007e;
    public static final int bpa_mixpanel_sampling = 0x7f07007f;
    public static final int bpa_mixpanel_sampling_test = 0x7f070080;
    public static final int bpa_nine_apps_market_address = 0x7f070081;
    public static final int bpa_nine_apps_web_address = 0x7f070082;
    public static final int bpa_official_web_address = 0x7f070083;
    /**
     * camera_error through click_again_will_exit take 0x7f070031 to 0x7f070035, continuing the
     * plain-string run that begins with ance_beverage.
     */
    public static final int camera_error = 0x7f070031;
    public static final int cancel = 0x7f070032;
    public static final int check_update = 0x7f070033;
    public static final int checking_update = 0x7f070034;
    public static final int click_again_will_exit = 0x7f070035;
    /**
     * The com_mixpanel_android_ entries fill 0x7f070067 to 0x7f070071 in name order, between the
     * plain-string run and the later abc_ values.
     */
    public static final int com_mixpanel_android_close = 0x7f070067;
    public static final int com_mixpanel_android_done = 0x7f070068;
    public static final int com_mixpanel_android_exit = 0x7f070069;
    public static final int com_mixpanel_android_logo = 0x7f07006a;
    public static final int com_mixpanel_android_next = 0x7f07006b;
    public static final int com_mixpanel_android_no_thanks = 0x7f07006c;
    public static final int com_mixpanel_android_notification_image = 0x7f07006d;
    public static final int com_mixpanel_android_previous = 0x7f07006e;
    public static final int com_mixpanel_android_sure = 0x7f07006f;
    public static final int com_mixpanel_android_survey_prompt_dialog_message = 0x7f070070;
    public static final int com_mixpanel_android_survey_prompt_dialog_title = 0x7f070071;
    /**
     * The common_ entries, together with commono_google_play_services_api_unavailable_text and
     * wallet_buy_button_place_holder, fill 0x7f07000d to 0x7f07002c, right after the first abc_
     * run; the commono_ spelling must be kept exactly when that id is used by name.
     */
    public static final int common_android_wear_notification_needs_update_text = 0x7f07000d;
    public static final int common_android_wear_update_text = 0x7f07000e;
    public static final int common_android_wear_update_title = 0x7f07000f;
    public static final int common_google_play_services_enable_button = 0x7f070010;
    public static final int common_google_play_services_enable_text = 0x7f070011;
    public static final int common_google_play_services_enable_title = 0x7f070012;
    public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f070013;
    public static final int common_google_play_services_install_button = 0x7f070014;
    public static final int common_google_play_services_install_text_phone = 0x7f070015;
    public static final int common_google_play_services_install_text_tablet = 0x7f070016;
    public static final int common_google_play_services_install_title = 0x7f070017;
    public static final int common_google_play_services_invalid_account_text = 0x7f070018;
    public static final int common_google_play_services_invalid_account_title = 0x7f070019;
    public static final int common_google_play_services_needs_enabling_title = 0x7f07001a;
    public static final int common_google_play_services_network_error_text = 0x7f07001b;
    public static final int common_google_play_services_network_error_title = 0x7f07001c;
    public static final int common_google_play_services_notification_needs_installation_title = 0x7f07001d;
    public static final int common_google_play_services_notification_needs_update_title = 0x7f07001e;
    public static final int common_google_play_services_notification_ticker = 0x7f07001f;
    public static final int common_google_play_services_sign_in_failed_text = 0x7f070020;
    public static final int common_google_play_services_sign_in_failed_title = 0x7f070021;
    public static final int common_google_play_services_unknown_issue = 0x7f070022;
    public static final int common_google_play_services_unsupported_text = 0x7f070023;
    public static final int common_google_play_services_unsupported_title = 0x7f070024;
    public static final int common_google_play_services_update_button = 0x7f070025;
    public static final int common_google_play_services_update_text = 0x7f070026;
    public static final int common_google_play_services_update_title = 0x7f070027;
    public static final int common_open_on_phone = 0x7f070028;
    public static final int common_signin_button_text = 0x7f070029;
    public static final int common_signin_button_text_long = 0x7f07002a;
    public static final int commono_google_play_services_api_unavailable_text = 0x7f07002b;
    /**
     * confirm is 0x7f070036, back in the plain-string run, while the create_calendar_ pair and
     * decline below it jump to 0x7f070084 to 0x7f070086.
     */
    public static final int confirm = 0x7f070036;
    public static final int create_calendar_message = 0x7f070084;
    public static final int create_calendar_title = 0x7f070085;
    public static final int decline = 0x7f070086;
    public static final int download = 0x7f070037;
    /**
     * The feedback entries, including the one spelled feeback_not_send, take 0x7f070038 to
     * 0x7f070040, and any lookup has to use that spelling exactly.
     */
    public static final int feeback_not_send = 0x7f070038;
    public static final int feedback = 0x7f070039;
    public static final int feedback_contact_empty = 0x7f07003a;
    public static final int feedback_content = 0x7f07003b;
    public static final int feedback_content_empty = 0x7f07003c;
    public static final int feedback_email = 0x7f07003d;
    public static final int feedback_send_failed = 0x7f07003e;
    public static final int feedback_send_sending = 0x7f07003f;
    public static final int feedback_thanks = 0x7f070040;
    public static final int five_start = 0x7f070041;
    /**
     * The flurry_ entries fill 0x7f070087 to 0x7f070098 in name order.
     */
    public static final int flurry_01_beauty = 0x7f070087;
    public static final int flurry_01_beauty_album = 0x7f070088;
    public static final int flurry_01_beauty_cancel = 0x7f070089;
    public static final int flurry_01_beauty_filter = 0x7f07008a;
    public static final int flurry_01_beauty_random = 0x7f07008b;
    /**
     * Same name as R.string.flurry_01_beauty_save, which CheckPhotoSaveTask logs only when the
     * activity's albumPicPath is null.
     */
    public static final int flurry_01_beauty_save = 0x7f07008c;
    public static final int flurry_01_beauty_tp = 0x7f07008d;
    public static final int flurry_01_feedback_cancel = 0x7f07008e;
    /**
     * Same name as R.string.flurry_01_feedback_send, which FeedbackDialogClickListener logs just
     * before it calls openFeedback.
     */
    public static final int flurry_01_feedback_send = 0x7f07008f;
    public static final int flurry_02_adverts = 0x7f070090;
    public static final int flurry_02_setting_feedback = 0x7f070091;
    /**
     * The group, the two params_ names and the numbered value_ names for share platforms sort
     * together here; the numbers in the value_ names are part of the names, not positions in this
     * list.
     */
    public static final int flurry_group_share_platform = 0x7f070092;
    public static final int flurry_params_download_platform = 0x7f070093;
    public static final int flurry_params_share_platform = 0x7f070094;
    public static final int flurry_value_share_platform_01 = 0x7f070095;
    public static final int flurry_value_share_platform_03 = 0x7f070096;
    public static final int flurry_value_share_platform_04 = 0x7f070097;
    public static final int flurry_value_share_platform_05 = 0x7f070098;
    public static final int function = 0x7f070042;
    public static final int go_to_home = 0x7f070043;
    public static final int image_quality = 0x7f070044;
    /**
     * Same name as R.string.initialize_failed, which InitFailureTask shows as a toast before it
     * finishes the edit activity.
     */
    public static final int initialize_failed = 0x7f070045;
    public static final int latest_version = 0x7f070046;
    public static final int like_us_rate_us = 0x7f070047;
    public static final int loading = 0x7f070048;
    /**
     * The mixpanel_ entries fill one run, 0x7f070099 to 0x7f0700d3, in name order. Most names
     * carry a four-digit number, and a groupkey shares it with its groupvalue entries, as
     * 0204_groupkey_facing does with 0204_groupvalue_back and 0204_groupvalue_front.
     */
    public static final int mixpanel_0101_groupkey_entrance = 0x7f070099;
    public static final int mixpanel_0101_groupvalue_ad = 0x7f07009a;
    public static final int mixpanel_0101_groupvalue_setting = 0x7f07009b;
    public static final int mixpanel_0101_groupvalue_take_photo = 0x7f07009c;
    public static final int mixpanel_0201_groupkey_touch = 0x7f07009d;
    public static final int mixpanel_0202_groupkey_timing = 0x7f07009e;
    public static final int mixpanel_0203_groupkey_blur = 0x7f07009f;
    public static final int mixpanel_0204_groupkey_facing = 0x7f0700a0;
    public static final int mixpanel_0204_groupvalue_back = 0x7f0700a1;
    public static final int mixpanel_0204_groupvalue_front = 0x7f0700a2;
    public static final int mixpanel_0205_groupkey_flash = 0x7f0700a3;
    /**
     * 0205 has two group keys, flash and slim, but one value, auto, so the number alone does not
     * tell which key a value goes with.
     */
    public static final int mixpanel_0205_groupkey_slim = 0x7f0700a4;
    public static final int mixpanel_0205_groupvalue_auto = 0x7f0700a5;
    public static final int mixpanel_0206_groupkey_black_eye = 0x7f0700a6;
    public static final int mixpanel_0207_groupkey_beauty = 0x7f0700a7;
    /**
     * 0208, 0209, 0210_pic_filter and 0211_pic_filter_type carry no groupkey_ or groupvalue_
     * marker, unlike the entries around them.
     */
    public static final int mixpanel_0208_ance = 0x7f0700a8;
    public static final int mixpanel_0209_pic_quality = 0x7f0700a9;
    public static final int mixpanel_0210_groupvalue_filter_ori = 0x7f0700aa;
    public static final int mixpanel_0210_pic_filter = 0x7f0700ab;
    public static final int mixpanel_0211_groupvalue_filter_type_bp = 0x7f0700ac;
    public static final int mixpanel_0211_groupvalue_filter_type_pomelo = 0x7f0700ad;
    public static final int mixpanel_0211_groupvalue_filter_type_selfie = 0x7f0700ae;
    public static final int mixpanel_0211_pic_filter_type = 0x7f0700af;
    public static final int mixpanel_0212_groupvalue_no_filter_random = 0x7f0700b0;
    public static final int mixpanel_0212_groupvalue_use_filter_random = 0x7f0700b1;
    public static final int mixpanel_0212_pic_filter_random = 0x7f0700b2;
    public static final int mixpanel_0213_groupvalue_album = 0x7f0700b3;
    public static final int mixpanel_0213_groupvalue_camera = 0x7f0700b4;
    public static final int mixpanel_0213_pic_from = 0x7f0700b5;
    public static final int mixpanel_0301_groupkey_where = 0x7f0700b6;
    public static final int mixpanel_0301_groupvalue_back = 0x7f0700b7;
    public static final int mixpanel_0301_groupvalue_tp = 0x7f0700b8;
    public static final int mixpanel_0402_groupkey_mark = 0x7f0700b9;
    public static final int mixpanel_0402_groupvalue_none = 0x7f0700ba;
    public static final int mixpanel_0405_groupkey_blur = 0x7f0700bb;
    /**
     * CheckPhotoSaveTask sends this key with the save_share value below, through R.string, only
     * when isShareAction is true.
     */
    public static final int mixpanel_0501_groupkey_where = 0x7f0700bc;
    public static final int mixpanel_0501_groupvalue_back = 0x7f0700bd;
    public static final int mixpanel_0501_groupvalue_confirm_camera = 0x7f0700be;
    public static final int mixpanel_0501_groupvalue_save_share = 0x7f0700bf;
    /**
     * The 0601 platform values fb, instagram, more and whatsapp match the endings of the four
     * share_ names further down.
     */
    public static final int mixpanel_0601_groupkey_platform = 0x7f0700c0;
    public static final int mixpanel_0601_groupvalue_fb = 0x7f0700c1;
    public static final int mixpanel_0601_groupvalue_instagram = 0x7f0700c2;
    public static final int mixpanel_0601_groupvalue_more = 0x7f0700c3;
    public static final int mixpanel_0601_groupvalue_whatsapp = 0x7f0700c4;
    /**
     * The event name constants pair with the numbered group keys above. CheckPhotoSaveTask sends
     * mixpanel_eventname_edit_next with the 0501 key and value.
     */
    public static final int mixpanel_eventname_edit = 0x7f0700c5;
    public static final int mixpanel_eventname_edit_next = 0x7f0700c6;
    public static final int mixpanel_eventname_home = 0x7f0700c7;
    public static final int mixpanel_eventname_share = 0x7f0700c8;
    public static final int mixpanel_eventname_takephoto = 0x7f0700c9;
    public static final int mixpanel_eventname_tp_next = 0x7f0700ca;
    public static final int mixpanel_groupvalue_close = 0x7f0700cb;
    public static final int mixpanel_groupvalue_open = 0x7f0700cc;
    public static final int mixpanel_increment_key_save_times = 0x7f0700cd;
    public static final int mixpanel_increment_key_use_app = 0x7f0700ce;
    public static final int mixpanel_log_event_email = 0x7f0700cf;
    public static final int mixpanel_log_event_whatsapp = 0x7f0700d0;
    public static final int mixpanel_push_key = 0x7f0700d1;
    /**
     * mixpanel_token and mixpanel_token_test are separate ids, as are bpa_mixpanel_sampling and
     * its _test partner; choosing between them is left to the code that reads them.
     */
    public static final int mixpanel_token = 0x7f0700d2;
    public static final int mixpanel_token_test = 0x7f0700d3;
    /**
     * network_error through virtual fill 0x7f070049 to 0x7f070066 without gaps and close the
     * plain-string run that begins at 0x7f07002d, apart from status_bar_notification_info_overflow
     * and the two store_picture_ names.
     */
    public static final int network_error = 0x7f070049;
    public static final int no_thx = 0x7f07004a;
    public static final int not_latest_version = 0x7f07004b;
    public static final int ok = 0x7f07004c;
    public static final int open_view = 0x7f07004d;
    public static final int pic_saved = 0x7f07004e;
    public static final int please_to_feed_back = 0x7f07004f;
    public static final int rate_us = 0x7f070050;
    public static final int real_time_beauty = 0x7f070051;
    public static final int remove_black_eye = 0x7f070052;
    public static final int save = 0x7f070053;
    public static final int saving = 0x7f070054;
    public static final int sd_card_not_available = 0x7f070055;
    public static final int sd_card_not_enough = 0x7f070056;
    public static final int set_flash_failed = 0x7f070057;
    public static final int share_app_not_installed = 0x7f070058;
    /**
     * share_fb, share_instagram, share_more and share_whatsapp take the consecutive values
     * 0x7f070059 to 0x7f07005c.
     */
    public static final int share_fb = 0x7f070059;
    public static final int share_instagram = 0x7f07005a;
    public static final int share_more = 0x7f07005b;
    public static final int share_whatsapp = 0x7f07005c;
    /**
     * This entry and the two store_picture_ entries hold the largest values in the class,
     * 0x7f0700d4 to 0x7f0700d6, though by name they sort between share_whatsapp and tap_to_snap.
     */
    public static final int status_bar_notification_info_overflow = 0x7f0700d4;
    public static final int store_picture_message = 0x7f0700d5;
    public static final int store_picture_title = 0x7f0700d6;
    public static final int tap_to_snap = 0x7f07005d;
    public static final int timing_six = 0x7f07005e;
    public static final int timing_three = 0x7f07005f;
    public static final int title = 0x7f070060;
    public static final int to_camera = 0x7f070061;
    public static final int try_it = 0x7f070062;
    public static final int update = 0x7f070063;
    public static final int update_failed = 0x7f070064;
    public static final int version = 0x7f070065;
    public static final int virtual = 0x7f070066;
    /**
     * Sorts last by name but takes 0x7f07002c, the end of the run begun by the common_ entries.
     */
    public static final int wallet_buy_button_place_holder = 0x7f07002c;

}
