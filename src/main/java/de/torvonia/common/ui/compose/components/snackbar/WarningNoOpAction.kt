/*
 * Action that does nothing, the default click handler of warning events.
 */
package de.torvonia.common.ui.compose.components.snackbar

internal object WarningNoOpAction : () -> Unit {

    override fun invoke() {}
}
