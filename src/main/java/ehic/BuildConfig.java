package ehic;

/** @noinspection ALL*/
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.gallero.sdk.ui.ehic";
  public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.core.ehic";
  public static final String BUILD_TYPE = "release";
}
