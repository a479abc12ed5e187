/*
 * Holds compile-time constants for the tiff library: package name, debug off, release build type.
 */
package gallero.tiff;

public final class GalleroTiffBuildConfig {
  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.core.tiff";

  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";
}
