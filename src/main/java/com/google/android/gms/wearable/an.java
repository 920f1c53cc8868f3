/*
 * Holds int constants: common_ phone and Play services names, two sign-in button families (icon
 * and text), four ic_plusone sizes and two powered_by_google shades. Declaration order, name order
 * and value order all agree, and each constant is higher than the one before. As static final int
 * literals they are inlined into the classes that read them.
 */
package com.google.android.gms.wearable;

public final class an {
    public static final int common_full_open_on_phone = 2130837629;
    public static final int common_ic_googleplayservices = 2130837630;
    /**
     * The icon and text sign-in families have twelve names each: a plain dark and light entry,
     * plus dark and light forms of normal, focus, pressed, disabled and disabled_focus. The text
     * family starts at 2130837643, right after the icon family ends at 2130837642.
     */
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
    /**
     * Values jump from 2130837654 to 2130837671. The four ic_plusone entries then rise by one to
     * 2130837674, before the next jump to 2130837731.
     */
    public static final int ic_plusone_medium_off_client = 2130837671;
    public static final int ic_plusone_small_off_client = 2130837672;
    public static final int ic_plusone_standard_off_client = 2130837673;
    public static final int ic_plusone_tall_off_client = 2130837674;
    public static final int powered_by_google_dark = 2130837731;
    public static final int powered_by_google_light = 2130837732;
}
