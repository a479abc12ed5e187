/*
 * Two singleton UI states, Idle and Done, sent as Event values.
 */
package io.gallero.sdk.ui.view.base

import io.gallero.sdk.ui.utils.Event

sealed class UiState : Event {
    object Idle : UiState()
    object Done : UiState()
}
