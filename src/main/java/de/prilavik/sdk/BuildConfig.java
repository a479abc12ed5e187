package de.prilavik.sdk;

/** @noinspection ALL*/
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "de.prilavik.sdk";
  public static final String BUILD_TYPE = "release";
}
