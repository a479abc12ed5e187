/*
 * Action that does nothing, the default click handler of success events.
 */
package de.torvonia.common.ui.compose.components.snackbar

internal object SuccessNoOpAction : () -> Unit {

    override fun invoke() {}
}
