/*
 * Holds compile-time constants naming this library's package, a false debug flag and the release
 * build type.
 */
package app.multipleobjects;

public final class GalleroMultipleObjectsBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.multipleobjects";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
