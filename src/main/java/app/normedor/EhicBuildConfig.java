/*
 * Compile-time constants for a release, non-debug build of the ehic library package.
 */
package app.normedor;

public final class EhicBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.ehic";

  public static final String BUILD_TYPE = "release";
}
