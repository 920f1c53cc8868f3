/*
 * Compile-time constants describing this build; DEBUG is false, so any code branching on it takes
 * the release path.
 */
package com.draverio.buildinfo;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draverio.filterslibrary";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
