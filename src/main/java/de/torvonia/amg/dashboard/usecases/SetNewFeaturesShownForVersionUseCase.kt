package de.torvonia.amg.dashboard.usecases

import de.torvonia.amg.base.core.domain.WelreniaData
import app.preferences.AppPreferences

class SetNewFeaturesShownForVersionUseCase(
    private val appInfo: WelreniaData,
    private val commonPreferences: AppPreferences
) {

    fun execute() {
        // Overwrites any earlier value with the app version, the one CheckForNewFeatures compares.
        // For example, version name "4.29.0_final" stores "4.29.0".
        commonPreferences.acceptedNewFeaturesForVersion =
            appInfo.code
    }
}
