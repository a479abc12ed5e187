package io.gallero.sdk.ui.utils

/**
 * A sealed set of [Event]s.
 */
sealed class SealedEvent : Event {
    /**
     * Stateless singletons, so they compare by identity and suit an exhaustive when.
     */
    object Dismissed : SealedEvent()
    object Confirmed : SealedEvent()
}
