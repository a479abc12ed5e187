/*
 * Holds compile-time constants for this package's release build, with debugging turned off.
 */
package io.gallero.sdk;

public final class SdkBuildConfig {
  public static final boolean DEBUG = false;
  public static final String PACKAGE_NAME = "io.gallero.sdk";
  public static final String BUILD_TYPE = "release";
}
