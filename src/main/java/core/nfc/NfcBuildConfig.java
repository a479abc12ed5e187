/*
 * Compile-time constants marking this library's release build with debugging off.
 */
package core.nfc;

public final class NfcBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.core.nfc";

  public static final String BUILD_TYPE = "release";
}
