package de.torvonia.common.ui.compose.components

/**
 * Defines the display duration for the snackbar.
 */
enum class SnackbarDuration(val ms: Long) {
    Short(4000L),
    Long(10000L),
    /**
     * Long.MAX_VALUE milliseconds never elapses in practice, so no timeout ends it.
     */
    Indefinite(kotlin.Long.MAX_VALUE)
}
