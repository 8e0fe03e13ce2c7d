/*
 * Release-build constants for the rft package: debug flag, application id, build type, flavor and
 * version code and name.
 */
package com.solmelio.gansu.rft;

public final class RftBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.gansu.rft";
  @Deprecated
  public static final String APPLICATION_ID_DEPRECATED = "com.solmelio.gansu.rft";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200507;
  public static final String VERSION_NAME = "1.4.1";
}
