package de.torvonia.amg.base.core.dialogs

/**
 * Holds one compile-time constant. Callers inline it, so changing it requires rebuilding them.
 */
object DialogConstants2 {

    const val LITERAL_VERSION = 24543534
}
