/*
 * Release-build constants for the news package: debug flag, application id, build type, flavor and
 * version code and name.
 */
package com.solmelio.gansu.news;

public final class NewsBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.gansu.news";
  @Deprecated
  public static final String APPLICATION_ID_DEPRECATED = "com.solmelio.gansu.news";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200507;
  public static final String VERSION_NAME = "1.4.1";
  /**
   * Same value as DEBUG, held as a Boolean object.
   */
  public static final Boolean DEBUG_BOXED = false;
}
