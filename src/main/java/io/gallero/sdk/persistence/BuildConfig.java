package io.gallero.sdk.persistence;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.persistence";
  public static final String BUILD_TYPE = "release";
}
