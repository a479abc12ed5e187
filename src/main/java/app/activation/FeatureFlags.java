/*
 * Compile-time constants: trace logging off, test mode off, production mode on.
 */
package app.activation;

public class FeatureFlags {
    public static final boolean logTraceEnabled = false;
    public static final boolean testModeEnabled = false;
    public static final boolean productionMode = true;
}
