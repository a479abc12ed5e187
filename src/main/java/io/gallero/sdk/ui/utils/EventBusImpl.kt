package io.gallero.sdk.ui.utils

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Event bus
 *
 * @property events the MutableSharedFlow<Event> that delivers the emitted events.
 */
class EventBusImpl : EventBus {

    /**
     * No replay and no buffer: emit suspends until every current collector takes the event, and
     * events sent with no collectors are lost.
     */
    override val events = MutableSharedFlow<Event>()

    /**
     * Push a new event to the event bus.
     *
     * @param event the event to emit.
     */
    override suspend fun <T : Event> emit(event: T) {
        events.emit(event)
    }

}
