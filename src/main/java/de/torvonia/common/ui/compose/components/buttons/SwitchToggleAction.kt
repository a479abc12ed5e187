package de.torvonia.common.ui.compose.components.buttons

/**
 * Action that passes the inverted checked state to the callback and returns true.
 */
private class SwitchToggleAction(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Inverts the value held since construction, not any later state.
        onCheckedChange(checked.not())
        return true
    }
}
