package de.torvonia.amg.dashboard.usecases

import de.torvonia.amg.feature.environment.osVersionRange
import app.preferences.AppPreferences

class SaveLastLaunchedVersion(
    private val commonPreferences: AppPreferences
) {

    /**
     * Stores the current maximum version as the one the deprecated Android dialog was shown for.
     */
    fun execute() {
        // Once this is stored, NewFeaturesGate returns false, because the shown version is no
        // longer below maxVersion.
        commonPreferences.putDeprecatedAndroidDialogShownForVersion(
            osVersionRange.maxVersion
        )
    }
}
