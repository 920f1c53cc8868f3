package com.renvozo.nativecrashreport;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
