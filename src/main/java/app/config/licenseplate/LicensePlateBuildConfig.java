/*
 * Build constants for this module: a release build, debugging disabled, and the application id.
 */
package app.config.licenseplate;

public final class LicensePlateBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "io.gallero.sdk.licenseplate";

  public static final String BUILD_TYPE = "release";
}
