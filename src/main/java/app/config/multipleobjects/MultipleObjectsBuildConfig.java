/*
 * Fixed build constants: release type, debugging off, and this module's application id.
 */
package app.config.multipleobjects;

public final class MultipleObjectsBuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "io.gallero.sdk.core.multipleobjects";

  public static final String BUILD_TYPE = "release";
}
