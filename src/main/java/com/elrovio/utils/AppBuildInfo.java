/*
 * Holds fixed build constants for this library: a release build type with debugging off, an empty
 * flavor, and its version code and name.
 */
package com.elrovio.utils;

/**
 * Automatically generated file. Do not modify!
 */
public final class AppBuildInfo {
  public static final String LIBRARY_PACKAGE_NAME = "com.elrovio.utils";
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.3.1";
}
