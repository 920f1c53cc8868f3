/*
 * Compile-time build settings for this package; as static final constants their values are copied
 * into any class that reads them.
 */
package com.elrovio.beautyplusair;

public final class AppConfig {
    public static final boolean DEBUG = false;
    public static final String PACKAGE_NAME = "com.elrovio.beautyplusair";
    public static final String BUILD_TYPE = "release";
    public static final String CHANNEL = "ucstore";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "0.9.1";
}
