/*
 * Holds 248 named int constants and no behavior, with no shared state and no call order to follow.
 * Each is a compile-time constant, so a class that reads one gets the number copied in at its own
 * compile time, and a changed value only takes effect there once that class is rebuilt. The values
 * fill every integer from 2130837504 to 2130837751, each used once. They rise by one per line in
 * source order, which is also the alphabetical order of the names, with a single exception near
 * the end.
 */
package com.elrovio.beautyplusair;

/**
 * The class is final and holds only static fields, so it acts as a namespace that code reads
 * through the class name without making an instance. Its values run from 2130837504 to 2130837751,
 * which never meets the 2131230720 to 2131230805 span in DimenRes, so a number taken from one
 * class never equals a number from the other.
 */
public final class DrawableRes {
    /**
     * This is the lowest value, 2130837504, and each following line adds one, so a name's position
     * in the list gives its value. For example, the tenth constant,
     * abc_btn_rating_star_off_mtrl_alpha, is 2130837504 + 9 = 2130837513.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2130837504;
    
    public static final int abc_btn_borderless_material = 2130837505;
    
    public static final int abc_btn_check_material = 2130837506;
    
    public static final int abc_btn_check_to_on_mtrl_000 = 2130837507;
    
    public static final int abc_btn_check_to_on_mtrl_015 = 2130837508;
    
    public static final int abc_btn_default_mtrl_shape = 2130837509;
    
    public static final int abc_btn_radio_material = 2130837510;
    
    public static final int abc_btn_radio_to_on_mtrl_000 = 2130837511;
    
    public static final int abc_btn_radio_to_on_mtrl_015 = 2130837512;
    
    public static final int abc_btn_rating_star_off_mtrl_alpha = 2130837513;
    
    public static final int abc_btn_rating_star_on_mtrl_alpha = 2130837514;
    
    /**
     * Numeric tails such as _00001 and _00012 are part of the names only. Their values are simply
     * consecutive, 2130837515 and 2130837516, like every pair of neighbors in this run.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2130837515;
    
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2130837516;
    
    public static final int abc_cab_background_internal_bg = 2130837517;
    
    public static final int abc_cab_background_top_material = 2130837518;
    
    public static final int abc_cab_background_top_mtrl_alpha = 2130837519;
    
    public static final int abc_dialog_material_background_dark = 2130837520;
    
    public static final int abc_dialog_material_background_light = 2130837521;
    
    public static final int abc_edit_text_material = 2130837522;
    
    public static final int abc_ic_ab_back_mtrl_am_alpha = 2130837523;
    
    public static final int abc_ic_clear_mtrl_alpha = 2130837524;
    
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2130837525;
    
    public static final int abc_ic_go_search_api_mtrl_alpha = 2130837526;
    
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2130837527;
    
    public static final int abc_ic_menu_cut_mtrl_alpha = 2130837528;
    
    public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 2130837529;
    
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2130837530;
    
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2130837531;
    
    public static final int abc_ic_menu_share_mtrl_alpha = 2130837532;
    
    public static final int abc_ic_search_api_mtrl_alpha = 2130837533;
    
    public static final int abc_ic_voice_search_api_mtrl_alpha = 2130837534;
    
    /**
     * The holo_dark and holo_light variants sort next to each other, so each such pair lands on
     * adjacent values, here 2130837535 and 2130837536.
     */
    public static final int abc_item_background_holo_dark = 2130837535;
    
    public static final int abc_item_background_holo_light = 2130837536;
    
    public static final int abc_list_divider_mtrl_alpha = 2130837537;
    
    public static final int abc_list_focused_holo = 2130837538;
    
    public static final int abc_list_longpressed_holo = 2130837539;
    
    public static final int abc_list_pressed_holo_dark = 2130837540;
    
    public static final int abc_list_pressed_holo_light = 2130837541;
    
    public static final int abc_list_selector_background_transition_holo_dark = 2130837542;
    
    public static final int abc_list_selector_background_transition_holo_light = 2130837543;
    
    public static final int abc_list_selector_disabled_holo_dark = 2130837544;
    
    public static final int abc_list_selector_disabled_holo_light = 2130837545;
    
    public static final int abc_list_selector_holo_dark = 2130837546;
    
    public static final int abc_list_selector_holo_light = 2130837547;
    
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2130837548;
    
    public static final int abc_popup_background_mtrl_mult = 2130837549;
    
    public static final int abc_ratingbar_full_material = 2130837550;
    
    public static final int abc_spinner_mtrl_am_alpha = 2130837551;
    
    public static final int abc_spinner_textfield_background_material = 2130837552;
    
    public static final int abc_switch_thumb_material = 2130837553;
    
    public static final int abc_switch_track_mtrl_alpha = 2130837554;
    
    public static final int abc_tab_indicator_material = 2130837555;
    
    public static final int abc_tab_indicator_mtrl_alpha = 2130837556;
    
    public static final int abc_text_cursor_mtrl_alpha = 2130837557;
    
    public static final int abc_textfield_activated_mtrl_alpha = 2130837558;
    
    public static final int abc_textfield_default_mtrl_alpha = 2130837559;
    
    public static final int abc_textfield_search_activated_mtrl_alpha = 2130837560;
    
    public static final int abc_textfield_search_default_mtrl_alpha = 2130837561;
    
    public static final int abc_textfield_search_material = 2130837562;
    
    /**
     * The abc_ group ends at 2130837562 on the line above, and names without that prefix continue
     * the same one-step run from 2130837563 here. Numbering therefore comes from the order across
     * the whole class, not from a separate count per group.
     */
    public static final int beauty_ok_light = 2130837563;
    
    public static final int beauty_ok_shine = 2130837564;
    
    public static final int bg_album_edit_ok = 2130837565;
    
    public static final int bg_back = 2130837566;
    
    public static final int bg_camera_flash_auto = 2130837567;
    
    public static final int bg_camera_flash_off = 2130837568;
    
    public static final int bg_camera_flash_on = 2130837569;
    
    public static final int bg_camera_function = 2130837570;
    
    public static final int bg_feedback_send = 2130837571;
    
    public static final int bg_home = 2130837572;
    
    public static final int bg_home_camera = 2130837573;
    
    public static final int bg_home_menu = 2130837574;
    
    /**
     * The three bg_main_color_button entries hold 2130837575, 2130837576 and 2130837577. The bare
     * name comes before its _n and _p forms because a name that is a prefix of another sorts
     * first.
     */
    public static final int bg_main_color_button = 2130837575;
    
    public static final int bg_main_color_button_n = 2130837576;
    
    public static final int bg_main_color_button_p = 2130837577;
    
    public static final int bg_popup_window = 2130837578;
    
    public static final int bg_red_circle = 2130837579;
    
    public static final int bg_share_facebook = 2130837580;
    
    public static final int bg_share_instagram = 2130837581;
    
    public static final int bg_share_more = 2130837582;
    
    public static final int bg_share_save = 2130837583;
    
    public static final int bg_share_whatsapp = 2130837584;
    
    public static final int bg_white_rectangle_button = 2130837585;
    
    public static final int button_checkbox = 2130837586;
    
    public static final int camera_focus = 2130837587;
    
    /**
     * The block with this long prefix runs for 41 constants, from 2130837588 to 2130837628. Inside
     * it, extended names such as _faded, _insets and _states follow directly after their base
     * name, as with 2130837588 through 2130837591 for the first four.
     */
    public static final int com_mixpanel_android_arrowleft = 2130837588;
    
    public static final int com_mixpanel_android_arrowleft_faded = 2130837589;
    
    public static final int com_mixpanel_android_arrowleft_insets = 2130837590;
    
    public static final int com_mixpanel_android_arrowleft_states = 2130837591;
    
    public static final int com_mixpanel_android_arrowright = 2130837592;
    
    public static final int com_mixpanel_android_arrowright_faded = 2130837593;
    
    public static final int com_mixpanel_android_arrowright_insets = 2130837594;
    
    public static final int com_mixpanel_android_arrowright_states = 2130837595;
    
    public static final int com_mixpanel_android_checkmark = 2130837596;
    
    public static final int com_mixpanel_android_checkmark_states = 2130837597;
    
    public static final int com_mixpanel_android_choice_first_states = 2130837598;
    
    public static final int com_mixpanel_android_choice_last_states = 2130837599;
    
    public static final int com_mixpanel_android_choice_middle_states = 2130837600;
    
    public static final int com_mixpanel_android_close = 2130837601;
    
    public static final int com_mixpanel_android_cta_button = 2130837602;
    
    public static final int com_mixpanel_android_cta_button_highlight = 2130837603;
    
    public static final int com_mixpanel_android_ic_bell = 2130837604;
    
    public static final int com_mixpanel_android_ic_clipboard_checkmark = 2130837605;
    
    public static final int com_mixpanel_android_ic_coin = 2130837606;
    
    public static final int com_mixpanel_android_ic_flag = 2130837607;
    
    public static final int com_mixpanel_android_ic_gear = 2130837608;
    
    public static final int com_mixpanel_android_ic_inbox = 2130837609;
    
    public static final int com_mixpanel_android_ic_megaphone = 2130837610;
    
    public static final int com_mixpanel_android_ic_phone = 2130837611;
    
    public static final int com_mixpanel_android_ic_rocket = 2130837612;
    
    public static final int com_mixpanel_android_ic_sale_tag = 2130837613;
    
    public static final int com_mixpanel_android_ic_sync = 2130837614;
    
    public static final int com_mixpanel_android_ic_trophy = 2130837615;
    
    public static final int com_mixpanel_android_ic_vip = 2130837616;
    
    public static final int com_mixpanel_android_ic_warning = 2130837617;
    
    public static final int com_mixpanel_android_logo = 2130837618;
    
    public static final int com_mixpanel_android_nocolor_list = 2130837619;
    
    public static final int com_mixpanel_android_rounded_bottom = 2130837620;
    
    public static final int com_mixpanel_android_rounded_bottom_selected = 2130837621;
    
    public static final int com_mixpanel_android_rounded_top = 2130837622;
    
    public static final int com_mixpanel_android_rounded_top_selected = 2130837623;
    
    public static final int com_mixpanel_android_square = 2130837624;
    
    public static final int com_mixpanel_android_square_dropshadow = 2130837625;
    
    public static final int com_mixpanel_android_square_nodropshadow = 2130837626;
    
    public static final int com_mixpanel_android_square_selected = 2130837627;
    
    public static final int com_mixpanel_android_text_answer_border = 2130837628;
    
    /**
     * The common_ group runs from 2130837629 to 2130837654 in plain alphabetical order. That is
     * why common_signin_btn_icon_dark (2130837631) and common_signin_btn_icon_light (2130837638)
     * are seven apart: the six icon_disabled and icon_focus names sort between them.
     */
    public static final int common_full_open_on_phone = 2130837629;
    
    public static final int common_ic_googleplayservices = 2130837630;
    
    public static final int common_signin_btn_icon_dark = 2130837631;
    
    public static final int common_signin_btn_icon_disabled_dark = 2130837632;
    
    public static final int common_signin_btn_icon_disabled_focus_dark = 2130837633;
    
    public static final int common_signin_btn_icon_disabled_focus_light = 2130837634;
    
    public static final int common_signin_btn_icon_disabled_light = 2130837635;
    
    public static final int common_signin_btn_icon_focus_dark = 2130837636;
    
    public static final int common_signin_btn_icon_focus_light = 2130837637;
    
    public static final int common_signin_btn_icon_light = 2130837638;
    
    public static final int common_signin_btn_icon_normal_dark = 2130837639;
    
    public static final int common_signin_btn_icon_normal_light = 2130837640;
    
    public static final int common_signin_btn_icon_pressed_dark = 2130837641;
    
    public static final int common_signin_btn_icon_pressed_light = 2130837642;
    
    public static final int common_signin_btn_text_dark = 2130837643;
    
    public static final int common_signin_btn_text_disabled_dark = 2130837644;
    
    public static final int common_signin_btn_text_disabled_focus_dark = 2130837645;
    
    public static final int common_signin_btn_text_disabled_focus_light = 2130837646;
    
    public static final int common_signin_btn_text_disabled_light = 2130837647;
    
    public static final int common_signin_btn_text_focus_dark = 2130837648;
    
    public static final int common_signin_btn_text_focus_light = 2130837649;
    
    public static final int common_signin_btn_text_light = 2130837650;
    
    public static final int common_signin_btn_text_normal_dark = 2130837651;
    
    public static final int common_signin_btn_text_normal_light = 2130837652;
    
    public static final int common_signin_btn_text_pressed_dark = 2130837653;
    
    public static final int common_signin_btn_text_pressed_light = 2130837654;
    
    public static final int contact_bg = 2130837655;
    
    /**
     * edit_bpa_logo_1 to _7 take 2130837656 through 2130837662. The border, none, selected and
     * trans variants follow at 2130837663 to 2130837666 because digits sort before letters.
     */
    public static final int edit_bpa_logo_1 = 2130837656;
    
    public static final int edit_bpa_logo_2 = 2130837657;
    
    public static final int edit_bpa_logo_3 = 2130837658;
    
    public static final int edit_bpa_logo_4 = 2130837659;
    
    public static final int edit_bpa_logo_5 = 2130837660;
    
    public static final int edit_bpa_logo_6 = 2130837661;
    
    public static final int edit_bpa_logo_7 = 2130837662;
    
    public static final int edit_bpa_logo_border = 2130837663;
    
    public static final int edit_bpa_logo_none = 2130837664;
    
    public static final int edit_bpa_logo_selected = 2130837665;
    
    public static final int edit_bpa_logo_trans = 2130837666;
    
    public static final int ic_edit_album_ok_n = 2130837667;
    
    public static final int ic_edit_album_ok_p = 2130837668;
    
    public static final int ic_feedback_send_n = 2130837669;
    
    public static final int ic_feedback_send_p = 2130837670;
    
    /**
     * The four ic_plusone constants, 2130837671 to 2130837674, come after ic_feedback because p
     * follows f. They come before the whole icon_ family because an underscore sorts ahead of a
     * lowercase letter, which puts ic_ before ico.
     */
    public static final int ic_plusone_medium_off_client = 2130837671;
    
    public static final int ic_plusone_small_off_client = 2130837672;
    
    public static final int ic_plusone_standard_off_client = 2130837673;
    
    public static final int ic_plusone_tall_off_client = 2130837674;
    
    /**
     * The icon_ family is the longest unbroken stretch, 53 constants from 2130837675 here to
     * icon_virtual_p at 2130837727. References must match each name exactly as spelled, since Java
     * identifiers are matched character for character.
     */
    public static final int icon_auto_sliml_n = 2130837675;
    
    public static final int icon_auto_sliml_p = 2130837676;
    
    public static final int icon_back_n = 2130837677;
    
    public static final int icon_back_p = 2130837678;
    
    public static final int icon_camara_takepicture_n = 2130837679;
    
    public static final int icon_camara_takepicture_p = 2130837680;
    
    public static final int icon_camera_album_n = 2130837681;
    
    public static final int icon_camera_album_p = 2130837682;
    
    /**
     * A _selector name sorts after the _n and _p pair that shares its base. Here
     * icon_camera_album_n is 2130837681, _p is 2130837682 and this one is 2130837683.
     */
    public static final int icon_camera_album_selector = 2130837683;
    
    public static final int icon_camera_filter_random_selector = 2130837684;
    
    public static final int icon_camera_filter_selector = 2130837685;
    
    public static final int icon_camera_flash_auto_n = 2130837686;
    
    public static final int icon_camera_flash_auto_p = 2130837687;
    
    public static final int icon_camera_flash_off_n = 2130837688;
    
    public static final int icon_camera_flash_off_p = 2130837689;
    
    public static final int icon_camera_flash_on_n = 2130837690;
    
    public static final int icon_camera_flash_on_p = 2130837691;
    
    public static final int icon_camera_function_n = 2130837692;
    
    public static final int icon_camera_function_p = 2130837693;
    
    public static final int icon_camera_switch_n = 2130837694;
    
    public static final int icon_camera_switch_p = 2130837695;
    
    public static final int icon_camera_switch_selector = 2130837696;
    
    public static final int icon_camera_takepicture_selector = 2130837697;
    
    public static final int icon_cancel_n = 2130837698;
    
    public static final int icon_cancel_p = 2130837699;
    
    public static final int icon_cancel_selector = 2130837700;
    
    public static final int icon_checkbox_checked = 2130837701;
    
    public static final int icon_checkbox_normal = 2130837702;
    
    public static final int icon_filter_n = 2130837703;
    
    public static final int icon_filter_p = 2130837704;
    
    public static final int icon_filter_random_n = 2130837705;
    
    public static final int icon_filter_random_p = 2130837706;
    
    public static final int icon_home_ad_n = 2130837707;
    
    public static final int icon_home_camera_n = 2130837708;
    
    public static final int icon_home_camera_p = 2130837709;
    
    public static final int icon_home_logo = 2130837710;
    
    public static final int icon_home_menu_n = 2130837711;
    
    public static final int icon_home_menu_p = 2130837712;
    
    public static final int icon_rate_us = 2130837713;
    
    public static final int icon_setting_logo = 2130837714;
    
    public static final int icon_tap_snap_n = 2130837715;
    
    public static final int icon_tap_snap_p = 2130837716;
    
    public static final int icon_timing_six_p = 2130837717;
    
    /**
     * icon_timing_text_1 through _6 fill 2130837718 to 2130837723, one per digit. They come ahead
     * of icon_timing_three_n and _p at 2130837724 and 2130837725 because te sorts before th.
     */
    public static final int icon_timing_text_1 = 2130837718;
    
    public static final int icon_timing_text_2 = 2130837719;
    
    public static final int icon_timing_text_3 = 2130837720;
    
    public static final int icon_timing_text_4 = 2130837721;
    
    public static final int icon_timing_text_5 = 2130837722;
    
    public static final int icon_timing_text_6 = 2130837723;
    
    public static final int icon_timing_three_n = 2130837724;
    
    public static final int icon_timing_three_p = 2130837725;
    
    public static final int icon_virtual_n = 2130837726;
    
    public static final int icon_virtual_p = 2130837727;
    
    public static final int logo_ok_n = 2130837728;
    
    public static final int logo_ok_p = 2130837729;
    
    public static final int logo_ok_selector = 2130837730;
    
    /**
     * This is the one exception to source order. It sits between logo_ok_selector (2130837730) and
     * the next line's 2130837731 but holds 2130837751, the highest value in the class. For every
     * later name, the value is therefore one less than its position in the list would give.
     */
    public static final int notification_template_icon_bg = 2130837751;
    
    public static final int powered_by_google_dark = 2130837731;
    
    public static final int powered_by_google_light = 2130837732;
    
    public static final int progress_dialog_bg = 2130837733;
    
    public static final int progress_dialog_white_bg = 2130837734;
    
    public static final int progress_small_rotate = 2130837735;
    
    /**
     * The share_ group keeps each _n and _p pair on adjacent values from 2130837736 to 2130837746.
     * share_saved sits at 2130837744, between share_save_p and the last pair.
     */
    public static final int share_facebook_n = 2130837736;
    
    public static final int share_facebook_p = 2130837737;
    
    public static final int share_instagram_n = 2130837738;
    
    public static final int share_instagram_p = 2130837739;
    
    public static final int share_more_n = 2130837740;
    
    public static final int share_more_p = 2130837741;
    
    public static final int share_save_n = 2130837742;
    
    public static final int share_save_p = 2130837743;
    
    public static final int share_saved = 2130837744;
    
    public static final int share_whatsapp_n = 2130837745;
    
    public static final int share_whatsapp_p = 2130837746;
    
    /**
     * The four welcome_ constants close the ordered run at 2130837747 through 2130837750. The top
     * of the range, 2130837751, already belongs to the out-of-order entry above, so a constant
     * added after this one cannot take the next number without colliding with it.
     */
    public static final int welcome_filter = 2130837747;
    
    public static final int welcome_main = 2130837748;
    
    public static final int welcome_shadow = 2130837749;
    
    public static final int welcome_top = 2130837750;
}
