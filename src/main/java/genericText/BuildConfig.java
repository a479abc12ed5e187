package genericText;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.generic_text";

  public static final String BUILD_TYPE = "release";
}
