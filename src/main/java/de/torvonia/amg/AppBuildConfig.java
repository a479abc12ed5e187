/*
 * Build-time constants for this app: debug flag, application id, build type, flavor, version,
 * branch and feature switches.
 */
package de.torvonia.amg;

public final class AppBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.torvonia.amg";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "smpProduction";
  public static final int VERSION_CODE = 4290019;
  public static final String VERSION_NAME = "4.29.0_final";

  public static final String GIT_BRANCH = "develop";

  /**
   * FLAVOR_SUFFIX (null) and SENTRY_ENABLED (a boxed Boolean) are not compile-time constants,
   * unlike the fields above, so callers read them at run time instead of inlining them.
   */
  public static final String FLAVOR_SUFFIX = null;
  public static final boolean ONBOARDING_FLOW = true;
  public static final String SENTRY_DSN = "https://YOUR_SENTRY_KEY@sentry.example/4";
  public static final Boolean SENTRY_ENABLED = false;
}
