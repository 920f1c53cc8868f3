/*
 * Holds 86 named int constants and nothing else, so there are no methods, no instance state and no
 * order of calls to respect. Each value is a compile-time constant, so Java copies the number into
 * any class that reads it when that class is compiled, and a changed value reaches such a class
 * only after it is recompiled too. Together the values cover every integer from 2131230720 to
 * 2131230805 exactly once, so no two names here share a value.
 */
package com.elrovio.beautyplusair;

/**
 * The class is final and every field is static, so code reaches the constants through the class
 * name and never needs an instance.
 */
public final class DimenRes {
    /**
     * The first eighteen values of the range, 2131230720 through 2131230737, go to names scattered
     * through the alphabetical list, such as this one at 2131230732 and
     * abc_alert_dialog_button_bar_height at 2131230720, so code that expects value order to follow
     * name order gets the wrong constant.
     */
    public static final int abc_action_bar_content_inset_material = 2131230732;
    
    public static final int abc_action_bar_default_height_material = 2131230721;
    
    public static final int abc_action_bar_default_padding_material = 2131230722;
    
    public static final int abc_action_bar_icon_vertical_padding_material = 2131230736;
    
    public static final int abc_action_bar_navigation_padding_start_material = 2131230733;
    
    public static final int abc_action_bar_overflow_padding_end_material = 2131230734;
    
    public static final int abc_action_bar_overflow_padding_start_material = 2131230737;
    
    public static final int abc_action_bar_progress_bar_size = 2131230723;
    
    /**
     * From here on, every name outside that first block of eighteen takes the next value in source
     * order: this one is 2131230738, the next is 2131230739, and the run climbs by one per name up
     * to title_height.
     */
    public static final int abc_action_bar_stacked_max_height = 2131230738;
    
    public static final int abc_action_bar_stacked_tab_max_width = 2131230739;
    
    public static final int abc_action_bar_subtitle_bottom_margin_material = 2131230740;
    
    public static final int abc_action_bar_subtitle_top_margin_material = 2131230741;
    
    public static final int abc_action_button_min_height_material = 2131230742;
    
    public static final int abc_action_button_min_width_material = 2131230743;
    
    public static final int abc_action_button_min_width_overflow_material = 2131230744;
    
    /**
     * Out of order: this name sorts between the 2131230744 and 2131230745 entries but holds
     * 2131230720, the lowest value in the class.
     */
    public static final int abc_alert_dialog_button_bar_height = 2131230720;
    
    public static final int abc_button_inset_horizontal_material = 2131230745;
    
    public static final int abc_button_inset_vertical_material = 2131230746;
    
    public static final int abc_button_padding_horizontal_material = 2131230747;
    
    public static final int abc_button_padding_vertical_material = 2131230748;
    
    public static final int abc_config_prefDialogWidth = 2131230726;
    
    public static final int abc_control_corner_material = 2131230749;
    
    public static final int abc_control_inset_material = 2131230750;
    
    public static final int abc_control_padding_material = 2131230751;
    
    public static final int abc_dialog_list_padding_vertical_material = 2131230752;
    
    public static final int abc_dialog_min_width_major = 2131230753;
    
    public static final int abc_dialog_min_width_minor = 2131230754;
    
    public static final int abc_dialog_padding_material = 2131230755;
    
    public static final int abc_dialog_padding_top_material = 2131230756;
    
    public static final int abc_disabled_alpha_material_dark = 2131230757;
    
    public static final int abc_disabled_alpha_material_light = 2131230758;
    
    public static final int abc_dropdownitem_icon_width = 2131230759;
    
    public static final int abc_dropdownitem_text_padding_left = 2131230760;
    
    public static final int abc_dropdownitem_text_padding_right = 2131230761;
    
    public static final int abc_edit_text_inset_bottom_material = 2131230762;
    
    public static final int abc_edit_text_inset_horizontal_material = 2131230763;
    
    public static final int abc_edit_text_inset_top_material = 2131230764;
    
    public static final int abc_floating_window_z = 2131230765;
    
    public static final int abc_list_item_padding_horizontal_material = 2131230766;
    
    public static final int abc_panel_menu_list_width = 2131230767;
    
    public static final int abc_search_view_preferred_width = 2131230768;
    
    /**
     * Another early-block name, so its 2131230727 is far below the 2131230768 on the line above.
     * The constant after it drops back to 2131230735 before the ascending run resumes at
     * 2131230769.
     */
    public static final int abc_search_view_text_min_width = 2131230727;
    
    public static final int abc_switch_padding = 2131230735;
    
    public static final int abc_text_size_body_1_material = 2131230769;
    
    public static final int abc_text_size_body_2_material = 2131230770;
    
    public static final int abc_text_size_button_material = 2131230771;
    
    public static final int abc_text_size_caption_material = 2131230772;
    
    public static final int abc_text_size_display_1_material = 2131230773;
    
    public static final int abc_text_size_display_2_material = 2131230774;
    
    public static final int abc_text_size_display_3_material = 2131230775;
    
    public static final int abc_text_size_display_4_material = 2131230776;
    
    public static final int abc_text_size_headline_material = 2131230777;
    
    public static final int abc_text_size_large_material = 2131230778;
    
    public static final int abc_text_size_medium_material = 2131230779;
    
    public static final int abc_text_size_menu_material = 2131230780;
    
    public static final int abc_text_size_small_material = 2131230781;
    
    public static final int abc_text_size_subhead_material = 2131230782;
    
    /**
     * The two toolbar text sizes hold 2131230724 and 2131230725, which interrupts the text-size
     * group around them. That group otherwise climbs by one from 2131230769 to 2131230783.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 2131230724;
    
    public static final int abc_text_size_title_material = 2131230783;
    
    public static final int abc_text_size_title_material_toolbar = 2131230725;
    
    public static final int camera_function_container_height = 2131230784;
    
    /**
     * The four dialog_fixed constants hold 2131230728 through 2131230731 in a row, so this stretch
     * of the early block keeps its own order. The main run resumes at 2131230785 right after them.
     */
    public static final int dialog_fixed_height_major = 2131230728;
    
    public static final int dialog_fixed_height_minor = 2131230729;
    
    public static final int dialog_fixed_width_major = 2131230730;
    
    public static final int dialog_fixed_width_minor = 2131230731;
    
    public static final int disabled_alpha_material_dark = 2131230785;
    
    public static final int disabled_alpha_material_light = 2131230786;
    
    public static final int edit_album_bottom_height = 2131230787;
    
    public static final int edit_function_container_height = 2131230788;
    
    public static final int edit_logo_container_height = 2131230789;
    
    public static final int edit_process_dialog_margin = 2131230790;
    
    public static final int edit_share_container_height = 2131230791;
    
    public static final int main_maigin_bottom = 2131230792;
    
    public static final int main_margin_top = 2131230793;
    
    public static final int notification_large_icon_height = 2131230794;
    
    public static final int notification_large_icon_width = 2131230795;
    
    public static final int notification_subtext_size = 2131230796;
    
    public static final int quality_window_width = 2131230797;
    
    /**
     * The seven text_size constants continue the one-step run from 2131230798 to 2131230804. The
     * number in each name belongs only to the identifier and is not the stored value.
     */
    public static final int text_size_24px = 2131230798;
    
    public static final int text_size_28px = 2131230799;
    
    public static final int text_size_32px = 2131230800;
    
    public static final int text_size_36px = 2131230801;
    
    public static final int text_size_40px = 2131230802;
    
    public static final int text_size_52px = 2131230803;
    
    public static final int text_size_80px = 2131230804;
    
    /**
     * This is the highest value in the class, 2131230805, and it closes the 86-value range. Any
     * added constant that reused a number inside that range would collide with an existing name.
     */
    public static final int title_height = 2131230805;
}
