/*
 * Build-time constants for a release build with debugging off, plus a library package name.
 */
package app.crypto.config;

public final class CryptoPersistenceBuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.crypto_persistence";
}
