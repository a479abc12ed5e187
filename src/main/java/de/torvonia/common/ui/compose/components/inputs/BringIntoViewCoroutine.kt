package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.foundation.relocation.BringIntoViewRequester

/** Coroutine step that brings the focused input field into view. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
private suspend fun bringIntoViewCoroutine(
    bringIntoViewRequester: BringIntoViewRequester
) {
    // This suspends until the scroll finishes, so it must run inside a coroutine.
    bringIntoViewRequester.bringIntoView()
}
