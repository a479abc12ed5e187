package de.torvonia.amg.splash

/**
 * Represents an individual step in the splash screen flow.
 * The order of steps in this enum should match their expected sequence of execution.
 */
enum class SplashStep {
    START, // Initial state
    CRASHCHECK,
    CRASHCONSENT,
    DEEPLINK, // Deep linking
    ANIMATION, // Splash animation
    ENDPOINT_SELECTION, // Environment selection
    /**
     * Must stay last: nextStep returns null here instead of indexing past the end.
     */
    FINISH, // Final state, indicates all steps are complete
}
