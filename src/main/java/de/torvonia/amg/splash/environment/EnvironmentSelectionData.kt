/*
 * Holds the environment selection screen's state as one value: customizing and backend lists, the
 * chosen endpoint for each, and feature toggles.
 */
package de.torvonia.amg.splash.environment

import androidx.compose.runtime.Immutable
import de.torvonia.common.domain.environment.Endpoint

/**
 * With all defaults, both lists are empty, nothing is selected, and only error analysis is on.
 */
@Immutable
data class EnvironmentSelectionData(
    val customizingList: List<String> = emptyList(),
    val backendList: List<String> = emptyList(),
    val showAllBackends: Boolean = false,
    val showAllCustomizing: Boolean = false,
    val selectedBackendEndpoint: Endpoint? = null,
    val selectedCustomizingEndpoint: Endpoint? = null,
    val isErrorAnalysisEnabled: Boolean = true,
    val isScreenshotAllowed: Boolean = false,
    val fixedSelriraVersion: String? = null,
    val newOnboardingFlowEnabled: Boolean = false,
    val darkModeEnabled: Boolean = false,
    val developmentBundleEnabled: Boolean = false,
    val isLoading: Boolean = false
)
