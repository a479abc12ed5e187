/*
 * Holds the terms document's file path and whether it is still loading.
 */
package de.torvonia.amg.onboardingflow.steps.common

import androidx.compose.runtime.Stable

@Stable
data class TermsAndConditionsState(
    var filePath: String? = null,
    var isLoading: Boolean = false
)
