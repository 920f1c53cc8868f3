/*
 * Groups int constants under attribute-style names in two blocks: alphabetical ad, camera, image,
 * map UI and window names, then theme, buy-button and masked-wallet-details names. Static final
 * ints set to literals are compile-time constants. javac copies their values into the classes that
 * read them, so those classes must be recompiled when a value changes.
 */
package com.google.android.gms.wearable;

public final class al {
    /**
     * Values in this block do not follow declaration order: circleCrop (2130772022) is declared
     * before imageAspectRatio (2130772021) and imageAspectRatioAdjust (2130772020), and
     * windowTransitionStyle (2130772008), declared near the end, is among the smallest.
     */
    public static final int adSize = 2130771999;

    public static final int adSizes = 2130772000;

    public static final int adUnitId = 2130772001;

    public static final int cameraBearing = 2130772024;

    public static final int cameraTargetLat = 2130772025;

    public static final int cameraTargetLng = 2130772026;

    public static final int cameraTilt = 2130772027;

    public static final int cameraZoom = 2130772028;

    public static final int circleCrop = 2130772022;

    public static final int imageAspectRatio = 2130772021;

    public static final int imageAspectRatioAdjust = 2130772020;

    public static final int liteMode = 2130772029;

    public static final int mapType = 2130772023;

    public static final int uiCompass = 2130772030;

    /**
     * Holds the largest value in the first block, 2130772038, yet is declared between the
     * constants holding 2130772030 and 2130772031.
     */
    public static final int uiMapToolbar = 2130772038;

    public static final int uiRotateGestures = 2130772031;

    public static final int uiScrollGestures = 2130772032;

    public static final int uiTiltGestures = 2130772033;

    public static final int uiZoomControls = 2130772034;

    public static final int uiZoomGestures = 2130772035;

    public static final int useViewLifecycle = 2130772036;

    public static final int windowTransitionStyle = 2130772008;

    public static final int zOrderOnTop = 2130772037;

    /**
     * From 2130772192 each constant is one higher than the previous, ending at 2130772206; no
     * value here repeats one from the first block.
     */
    public static final int appTheme = 2130772192;
    public static final int environment = 2130772193;
    public static final int fragmentStyle = 2130772194;
    public static final int fragmentMode = 2130772195;
    public static final int buyButtonHeight = 2130772196;
    public static final int buyButtonWidth = 2130772197;
    public static final int buyButtonText = 2130772198;
    public static final int buyButtonAppearance = 2130772199;
    public static final int maskedWalletDetailsTextAppearance = 2130772200;
    public static final int maskedWalletDetailsHeaderTextAppearance = 2130772201;
    public static final int maskedWalletDetailsBackground = 2130772202;
    public static final int maskedWalletDetailsButtonTextAppearance = 2130772203;
    public static final int maskedWalletDetailsButtonBackground = 2130772204;
    public static final int maskedWalletDetailsLogoTextColor = 2130772205;
    public static final int maskedWalletDetailsLogoImageType = 2130772206;

}
