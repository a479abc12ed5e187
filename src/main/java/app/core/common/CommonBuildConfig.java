/*
 * Compile-time constants for a release, non-debug build of the common core library package.
 */
package app.core.common;

public final class CommonBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.core.common";

  public static final String BUILD_TYPE = "release";
}
