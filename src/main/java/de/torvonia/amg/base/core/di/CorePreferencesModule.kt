/*
 * Registers Koin singletons for preferences: two PrefsProvider stores opened from ResourceName
 * values under ProjectCodeOne, each bound to its own StorageKeys qualifier, and an AppPreferences
 * built from the first store, a dependency qualified "common", and the debug flag of
 * BuildConstants.
 */
package de.torvonia.amg.base.core.di

import app.preferences.AppPreferences
import app.bundle.BuildConstants
import de.torvonia.common.core.ProjectCode
import de.torvonia.common.core.ResourceName
import de.torvonia.common.core.android.PrefsProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.qualifier

fun Module.declarePreferences() {
    single(StorageKeys.sharedPreferencesAmgKey) {
        PrefsProvider.open(
            androidContext(),
            resource = ResourceName(
                ProjectCode.ProjectCodeOne,
                "app",
                "common",
            ),
        )
    }

    single(StorageKeys.sharedPreferencesSecondFactorKey) {
        PrefsProvider.open(
            androidContext(),
            resource = ResourceName(ProjectCode.ProjectCodeOne, "secondFactor", "common"),
        )
    }

    // Created on first resolution, so a missing BuildConstants or "common" definition only fails
    // when AppPreferences is first requested.
    single {
        AppPreferences(
            get(StorageKeys.sharedPreferencesAmgKey),
            get(qualifier("common")),
            get<BuildConstants>().isDebug
        )
    }
}
