/*
 * Compile-time constants for this module's build; DEBUG is false, so code branching on it takes
 * the release path.
 */
package com.draverio.camera;

public final class CameraBuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.draverio.camera";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 9;
  public static final String VERSION_NAME = "2.1.0";
}
