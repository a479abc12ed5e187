/*
 * Defines the closed set of screen events handed to FragmentEventListener.onEvent; most are
 * payload-free singleton objects, while NewTitle carries a Message.
 */
package de.torvonia.amg.base.core.fragment

import de.torvonia.common.core.android.Message

/**
 * Events, die Änderungen an Elementen des Bildschirms beschreiben.
 */
sealed class FragmentEvent {
    object LoadEvent : FragmentEvent()
    object ResetEvent : FragmentEvent()
    object SaveEvent : FragmentEvent()
    object RefreshEvent : FragmentEvent()
    object DismissEvent : FragmentEvent()
    object BackEvent : FragmentEvent()

    data class NewTitle(
        val text: Message,
    ) : FragmentEvent()

    object ConfirmEvent : FragmentEvent()
    object CloseEvent : FragmentEvent()
    object RetryEvent : FragmentEvent()
    /**
     * newProgressValue defaults to null, so this event can be created without any Progress value.
     */
    data class ShowProgressIndicator(
        val newProgressValue: Progress? = null
    ) : FragmentEvent()

    object CancelEvent : FragmentEvent()
}
