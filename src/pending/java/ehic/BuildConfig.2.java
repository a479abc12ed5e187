package ehic;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.core.ehic";

  public static final String BUILD_TYPE = "release";
}
