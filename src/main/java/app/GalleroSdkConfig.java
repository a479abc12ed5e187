package app;

/**
 * Constants are inlined into callers at compile time, so edits need callers recompiled.
 */
public final class GalleroSdkConfig {

    /** Package name of the library module. */
    public static final String LIBRARY_PACKAGE_NAME = "io.gallero.sdk.core.check";

    /** Build-type name of the library module. */
    public static final String BUILD_TYPE = "release";

    /** Whether the library module was built in debug mode. */
    public static final boolean DEBUG = false;

}
