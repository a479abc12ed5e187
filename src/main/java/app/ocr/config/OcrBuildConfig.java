/*
 * Release-build constants with debugging off and the library package name.
 */
package app.ocr.config;

public final class OcrBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.common_ocr.assets";
}
