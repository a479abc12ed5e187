package de.torvonia.amg.splash.environment

/**
 * The texts that the environment selection's input fields start with (and return to when their
 * section is collapsed and expanded again).
 */
internal object EnvironmentSelectionConstants {
    const val initialStartScreenValue = ""
    const val initialVerifyUniversalLinksValue = ""
}
