package de.torvonia.amg.composemessage

/**
 * No-op sink for [String] callbacks.
 */
internal object NoOpStringHandler {
    /**
     * Discards the text; usable wherever a (String) -> Unit callback is required.
     */
    fun consume(text: String) = Unit
}
