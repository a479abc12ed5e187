package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.ui.focus.FocusRequester

/**
 * The focus of one input field and of its neighbours, so Tab (and Enter in single-line fields)
 * moves focus on to [next], and Shift back to [previous].
 */
data class FocusNavigation(
    val focusRequester: FocusRequester? = null,
    val next: FocusRequester? = null,
    val previous: FocusRequester? = null,
)
