/*
 * Describes the developer-settings section of a lazy grid as a (LazyGridScope) -> Unit. It is
 * constructed with the current EnvironmentSelectionData flags, an advanced switch and one callback
 * per tile, then invoked with a grid scope to emit the chips. Each chip reads its checked state
 * from settings and reports taps only through its callback, so it never changes settings itself.
 */
package de.torvonia.amg.splash.environment

import androidx.compose.foundation.lazy.grid.LazyGridScope

import de.torvonia.amg.splash.R

/**
 * Flags are read from settings each time the grid is built, not when the builder is constructed.
 */
internal class DeveloperSettingsGridBuilder(
    private val settings: EnvironmentSelectionData,
    private val showAdvanced: Boolean,
    private val onErrorAnalysis: () -> Unit,
    private val onScreenshots: () -> Unit,
    private val onNewOnboarding: () -> Unit,
    private val onDarkMode: () -> Unit,
    private val onDevBundles: () -> Unit
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {
        buildSettingsGrid(scope)
    }

    /**
     * Emits the developer-settings tiles. The error analysis and screenshot tiles are always
     * present; the new onboarding flow, dark mode and development bundle tiles only appear
     * when [showAdvanced] is true.
     */
    fun buildSettingsGrid(scope: LazyGridScope) {
        // chipItem is reached through with(EnvironmentSelectionScreen), so it must be declared as
        // an extension there; chips appear in the grid in call order.
        with(EnvironmentSelectionScreen) { scope.chipItem(
            R.string.error_analysis_title,
            settings.isErrorAnalysisEnabled,
            { onErrorAnalysis() }
        ) }
        with(EnvironmentSelectionScreen) { scope.chipItem(
            R.string.allow_screenshots_title,
            settings.isScreenshotAllowed,
            { onScreenshots() }
        ) }
        // The advanced chips follow the two basic ones, so flipping showAdvanced only adds or
        // removes tiles at the end of this section.
        if (showAdvanced) {
            with(EnvironmentSelectionScreen) { scope.chipItem(
                R.string.new_onboarding_flow_title,
                settings.newOnboardingFlowEnabled,
                { onNewOnboarding() }
            ) }
            with(EnvironmentSelectionScreen) { scope.chipItem(
                R.string.dark_mode_title,
                settings.darkModeEnabled,
                { onDarkMode() }
            ) }
            with(EnvironmentSelectionScreen) { scope.chipItem(
                R.string.development_bundle_title,
                settings.developmentBundleEnabled,
                { onDevBundles() }
            ) }
        }
    }
}
