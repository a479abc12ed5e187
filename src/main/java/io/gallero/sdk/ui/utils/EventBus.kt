/*
 * Contract for publishing Event values and observing them as a SharedFlow.
 */
package io.gallero.sdk.ui.utils

import kotlinx.coroutines.flow.SharedFlow

/**
 * EventBus interface
 */
interface EventBus {
    val events: SharedFlow<Event>
    suspend fun <T : Event> emit(event: T)
}
