package de.torvonia.amg.base.core.fragment

/**
 * Empfänger für die in [FragmentEvent] definierten Ereignisse
 *
 */
interface FragmentEventListener {
    /**
     * Receives every FragmentEvent subtype; implementations decide which ones to handle.
     */
    fun onEvent(event: FragmentEvent)
}
