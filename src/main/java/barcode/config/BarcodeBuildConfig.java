/*
 * Compile-time constants for the barcode library's release build, with debugging turned off.
 */
package barcode.config;

public final class BarcodeBuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.core.barcode";
  public static final String BUILD_TYPE = "release";
}
