package de.torvonia.common.ui.compose.components.inputs

import android.view.KeyEvent

/** Moves focus to the next or previous field on Tab or Enter key events. */
private class FocusKeyHandler(
    private val focusKeyFocus: FocusNavigation?,
    private val keyGroup: Int
) : (androidx.compose.ui.input.key.KeyEvent) -> Boolean {

    override fun invoke(event: androidx.compose.ui.input.key.KeyEvent): Boolean =
        handleTabKey(event.nativeKeyEvent)

    private fun handleTabKey(keyEvent: KeyEvent): Boolean {
        // Keys are handled only when at least one neighbour exists.
        if (focusKeyFocus?.next != null || focusKeyFocus?.previous != null) {
            val needsTab =
                if (this.keyGroup > 1) {
                    keyEvent.keyCode == KeyEvent.KEYCODE_TAB
                } else {
                    keyEvent.keyCode == KeyEvent.KEYCODE_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_NUMPAD_ENTER || keyEvent.keyCode == KeyEvent.KEYCODE_TAB
                }
            if (needsTab) {
                // Shift reverses the direction. Only a key with a target is consumed, on down and
                // up alike, so the focus moves once.
                val target = if (keyEvent.isShiftPressed) focusKeyFocus?.previous else focusKeyFocus?.next
                if (target != null) {
                    if (keyEvent.action == KeyEvent.ACTION_DOWN) {
                        target.requestFocus()
                    }
                    return true
                }
            }
        }
        // Events that are not handled here are not consumed.
        return false
    }
}
