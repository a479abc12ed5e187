package app.config;

/**
 * The BuildConfig class provides application constants.
 */
public final class BuildConfig {
    
    /** Indicates whether the app is in debug mode. */
    public static final boolean DEBUG = false;
    
    /** The library's package name. */
    public static final String LIBRARY_PACKAGE_NAME = "cafe.adriel.voyager.core";
    
    /** The build type. */
    public static final String BUILD_TYPE = "release";
}
