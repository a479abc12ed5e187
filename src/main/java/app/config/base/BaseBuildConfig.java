/*
 * Release build constants for this module, with debugging off and its application id.
 */
package app.config.base;

public final class BaseBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "io.gallero.sdk.base";

  public static final String BUILD_TYPE = "release";
}
