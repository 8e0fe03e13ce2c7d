/*
 * Release-build constants for the subscribe package, with the debug flag exposed both as a
 * primitive and as Boolean objects.
 */
package com.solmelio.gansu.subscribe;

public final class SubscribeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solmelio.gansu.subscribe";
  @Deprecated
  public static final String APPLICATION_ID_DEPRECATED = "com.solmelio.gansu.subscribe";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 20200507;
  public static final String VERSION_NAME = "1.4.1";
  public static final Boolean DEBUG_BOXED = false;
  /**
   * Initialized in textual order after DEBUG_BOXED, so it reads false, not null.
   */
  public static final Boolean DEBUG_ALIAS = SubscribeBuildConfig.DEBUG_BOXED;
}
