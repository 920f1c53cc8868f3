/*
 * Five int constants; the four WalletFragmentDefault names run consecutively from 2131296487 to
 * 2131296490.
 */
package com.google.android.gms.wearable;

public final class as {
    public static final int Theme_IAPTheme = 2131296481;
    public static final int WalletFragmentDefaultButtonTextAppearance = 2131296487;
    public static final int WalletFragmentDefaultDetailsHeaderTextAppearance = 2131296488;
    public static final int WalletFragmentDefaultDetailsTextAppearance = 2131296489;
    public static final int WalletFragmentDefaultStyle = 2131296490;
}
