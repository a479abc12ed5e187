package de.torvonia.amg.biometric

/**
 * This class should only be allowed to access the preference for the biometric checker;
 * it does not check instrument enrollment.
 */
class BiometricEnabledChecker(private val preferences: BiometricPreferences) {

    /**
     * Reads the same flag as BiometricAvailabilityChecker.isPreferenceEnabled.
     */
    fun isEnabled() = preferences.isEnabled

}
