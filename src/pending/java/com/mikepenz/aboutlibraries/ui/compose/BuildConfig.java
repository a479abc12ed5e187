package com.mikepenz.aboutlibraries.ui.compose;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.mikepenz.aboutlibraries.ui.compose";

  public static final String BUILD_TYPE = "release";
}
