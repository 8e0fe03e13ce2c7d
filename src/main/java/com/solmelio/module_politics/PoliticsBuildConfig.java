/*
 * Release-build constants for the module_politics package: debug flag, application id, build type,
 * flavor and version code and name.
 */
package com.solmelio.module_politics;

public final class PoliticsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.module_politics";
  @Deprecated
  public static final String APPLICATION_ID_DEPRECATED = "com.solmelio.module_politics";
  public static final String BUILD_TYPE = "release";
  /**
   * Empty string, so no flavor name applies.
   */
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200507;
  public static final String VERSION_NAME = "1.4.1";
}
