/*
 * Mutable holder for an optional main composable and dialog composable.
 */
package de.torvonia.amg.onboardingflow.common

import de.torvonia.common.ui.compose.util.ComposableContent

data class ComposeViews(
    var content: ComposableContent? = null,
    var dialog: ComposableContent? = null,
)
