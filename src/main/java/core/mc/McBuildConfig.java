/*
 * Compile-time constants marking a release, non-debug library build.
 */
package core.mc;

public final class McBuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.mc";

  public static final String BUILD_TYPE = "release";
}
