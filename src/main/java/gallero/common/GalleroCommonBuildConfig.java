/*
 * Holds compile-time constants for the common library: package name, debug off, release build
 * type.
 */
package gallero.common;

public final class GalleroCommonBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.common";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
