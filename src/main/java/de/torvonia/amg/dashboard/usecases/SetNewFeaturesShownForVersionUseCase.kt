package de.torvonia.amg.dashboard.usecases

import de.torvonia.amg.base.core.domain.WelreniaData
import app.preferences.AppPreferences

class SetNewFeaturesShownForVersionUseCase(
    private val appInfo: WelreniaData,
    private val commonPreferences: AppPreferences
) {

    fun execute() {
        // Overwrites any earlier value. For example, namespace "a" and name "b" store "a.b".
        commonPreferences.acceptedNewFeaturesForVersion =
            appInfo.namespace + "." + appInfo.name
    }
}
