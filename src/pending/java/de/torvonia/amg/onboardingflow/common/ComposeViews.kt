package de.torvonia.amg.onboardingflow.common

import de.torvonia.common.ui.compose.util.ComposeDialog

/**
 * Both fields default to null and are var, so an instance can start empty and be filled in later.
 */
data class ComposeViews(
    var content: ComposeDialog? = null,
    var dialog: ComposeDialog? = null,
)
