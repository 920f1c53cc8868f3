/*
 * Holds named int constants, grouped under a common_signin_btn prefix and a wallet prefix, plus
 * one for an action bar splitter. Callers use the values by field name.
 */
package com.google.android.gms.d;

/**
 * Being static final int literals, these are compile-time constants. Classes compiled against them
 * embed the values, so changing a number here needs those callers recompiled too.
 */
public final class c {
    public static final int common_action_bar_splitter = 2131492898;
    /**
     * From common_action_bar_splitter through common_signin_btn_light_text_pressed, the values
     * rise by one per field, from 2131492898 to 2131492907.
     */
    public static final int common_signin_btn_dark_text_default = 2131492899;
    public static final int common_signin_btn_dark_text_disabled = 2131492900;
    public static final int common_signin_btn_dark_text_focused = 2131492901;
    public static final int common_signin_btn_dark_text_pressed = 2131492902;
    public static final int common_signin_btn_default_background = 2131492903;
    public static final int common_signin_btn_light_text_default = 2131492904;
    public static final int common_signin_btn_light_text_disabled = 2131492905;
    public static final int common_signin_btn_light_text_focused = 2131492906;
    public static final int common_signin_btn_light_text_pressed = 2131492907;
    /**
     * These two sit apart from the run above, at 2131492965 and 2131492966, after the wallet
     * values.
     */
    public static final int common_signin_btn_text_dark = 2131492965;
    public static final int common_signin_btn_text_light = 2131492966;
    /**
     * The wallet values rise by one from 2131492942 to 2131492954, so they are lower than the two
     * signin fields listed just before them.
     */
    public static final int wallet_bright_foreground_disabled_holo_light = 2131492942;
    public static final int wallet_bright_foreground_holo_dark = 2131492943;
    public static final int wallet_bright_foreground_holo_light = 2131492944;
    public static final int wallet_dim_foreground_disabled_holo_dark = 2131492945;
    public static final int wallet_dim_foreground_holo_dark = 2131492946;
    public static final int wallet_dim_foreground_inverse_disabled_holo_dark = 2131492947;
    public static final int wallet_dim_foreground_inverse_holo_dark = 2131492948;
    public static final int wallet_highlighted_text_holo_dark = 2131492949;
    public static final int wallet_highlighted_text_holo_light = 2131492950;
    public static final int wallet_hint_foreground_holo_dark = 2131492951;
    public static final int wallet_hint_foreground_holo_light = 2131492952;
    public static final int wallet_holo_blue_light = 2131492953;
    public static final int wallet_link_text_light = 2131492954;
    /**
     * The last two wallet fields jump to 2131492969 and 2131492970, out of step with the wallet
     * run above.
     */
    public static final int wallet_primary_text_holo_light = 2131492969;
    public static final int wallet_secondary_text_holo_dark = 2131492970;
}
