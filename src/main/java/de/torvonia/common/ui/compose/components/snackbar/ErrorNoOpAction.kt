/*
 * Action that does nothing, the default click handler of error events.
 */
package de.torvonia.common.ui.compose.components.snackbar

internal object ErrorNoOpAction : () -> Unit {

    override fun invoke() {}
}
