/*
 * Fixed build constants: a release build type with the debug flag switched off.
 */
package build.config;

public final class BuildInfo {
  public static final String CHECK_PACKAGE_NAME = "io.gallero.sdk.ui.check";

  public static final String BUILD_TYPE = "release";

  public static final boolean IS_DEBUG = false;
}
