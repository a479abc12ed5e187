package de.torvonia.amg.dashboard.usecases

import de.torvonia.amg.feature.environment.osVersionRange
import app.preferences.AppPreferences

class SaveLastLaunchedVersion(
    private val commonPreferences: AppPreferences
) {

    /**
     * Stores the deprecated SDK level as the one the deprecated Android dialog was shown for.
     */
    fun execute() {
        // Once this is stored, NewFeaturesGate returns false, because the shown version is no
        // longer below sdkLevel.
        commonPreferences.deprecatedAndroidDialogShownForVersion =
            osVersionRange.sdkLevel
    }
}
