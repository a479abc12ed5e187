/*
 * Holds compile-time constants for the camera package's release build, with debugging turned off.
 */
package io.gallero.sdk.camera;

public final class CameraBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "io.gallero.sdk.camera";
  public static final String BUILD_TYPE = "release";
}
