package de.torvonia.amg.feature.environment.selection

import app.config3.AppConfig
import org.koin.java.KoinJavaComponent
import app.preferences.AppPreferences

/**
 * Migrates the stored endpoint selection of the customizing settings.
 *
 * @param environment the current [AppConfig] configuration
 */
class EnvironmentMigration(private val environment: AppConfig) {

    /**
     * Stored customizing settings.
     */
    private val customizingSettings: AppPreferences by lazy { KoinJavaComponent.getKoin().get<AppPreferences>() }

    /**
     * Replaces old stored backend ids with the current branch names.
     */
    private fun applyBranchOverride() {
        // Ids not listed, including null, stay as they are, so repeat runs leave migrated ids
        // unchanged.
        when (customizingSettings.selectedEndpointId) {
            "cus" -> customizingSettings.selectedEndpointId = "consolidation"
            "cut" -> customizingSettings.selectedEndpointId = "develop"

            "gu5" -> customizingSettings.selectedEndpointId = "qa-g5"
            "gu6" -> customizingSettings.selectedEndpointId = "qa-g6"

            "cug" -> customizingSettings.selectedEndpointId = "hotfix-g"
            "cuh" -> customizingSettings.selectedEndpointId = "hotfix-h"
            "cuj" -> customizingSettings.selectedEndpointId = "hotfix-j"
        }
    }

    /**
     * Copy the current endpoint id to the customizing entry if that is not set yet.
     */
    private fun initializeSelectedBranch() {
        // Runs after the branch override so the copied id is already migrated; an existing
        // customizing id is never overwritten.
        if (customizingSettings.selectedCustomizingEndpointId == null) {
            customizingSettings.selectedCustomizingEndpointId = customizingSettings.selectedEndpointId
        }
    }

    /**
     * Runs the migration if development bundles are enabled or the configuration is production.
     */
    fun migrate() {
        // In any other configuration the stored ids are left untouched.
        if (environment.isDevelopmentBundlesEnabled || environment.isProduction) {
            applyBranchOverride()
            initializeSelectedBranch()
        }
    }
}
