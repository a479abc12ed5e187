package app.config4;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "io.gallero.sdk.core.payform";
  public static final String BUILD_TYPE = "release";
}
