package build;

/**
 * <p>
 * Build-time constants.
 * </p>
 */
public final class BuildConfig {

  /**
   * <p>
   * Flag to determine whether this build is a debug build or not.
   * </p>
   */
  public static final boolean debug = false;

  /**
   * <p>
   * The package name of the plugins library.
   * </p>
   */
  public static final String pluginsPackage = "capacitor.android.plugins";

  /**
   * <p>
   * The android build type.
   * </p>
   */
  public static final String buildType = "release";

}
