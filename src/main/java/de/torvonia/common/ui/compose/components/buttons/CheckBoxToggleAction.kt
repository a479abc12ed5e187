package de.torvonia.common.ui.compose.components.buttons

/**
 * Action that passes the inverted checked state to the callback and returns true.
 */
private class CheckBoxToggleAction(
    val onCheckedChange: (Boolean) -> Unit,
    val checked: Boolean
) : () -> Boolean {
    override fun invoke(): Boolean {
        // Sends the opposite of the captured state, so a captured true passes false.
        onCheckedChange(checked.not())
        return true
    }
}
