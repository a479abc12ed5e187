/*
 * Compile-time constants, inlined where used: release build, debugging off, this module's
 * application id.
 */
package app.config.mrz;

public final class MrzBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "io.gallero.sdk.ui.mrz";

  public static final String BUILD_TYPE = "release";
}
