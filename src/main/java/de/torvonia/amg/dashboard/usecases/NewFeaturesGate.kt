package de.torvonia.amg.dashboard.usecases

import de.torvonia.amg.feature.environment.osVersionRange
import app.config3.AppConfig
import app.preferences.AppPreferences

class NewFeaturesGate(
    private val commonPreferences: AppPreferences,
    private val environment: AppConfig,
) {
    fun shouldShowNewFeatures(): Boolean {
        val shownAppVersion = commonPreferences.deprecatedAndroidDialogShownForVersion

        // Both must hold: the environment id is not above sdkLevel, and the stored shown version
        // is still below it. Once sdkLevel has been stored, this returns false.
        return environment.environmentId <= osVersionRange.sdkLevel
            && shownAppVersion < osVersionRange.sdkLevel
    }
}
