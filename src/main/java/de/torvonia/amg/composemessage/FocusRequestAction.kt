package de.torvonia.amg.composemessage

import androidx.compose.ui.focus.FocusRequester
import de.torvonia.amg.composemessage.viewmodel.ComposeFocusTarget

/**
 * Focus effect: requests focus on the subject field for [ComposeFocusTarget.SUBJECT] and on the
 * message field for [ComposeFocusTarget.MESSAGE_START] and [ComposeFocusTarget.MESSAGE_END].
 */
internal class FocusRequestAction internal constructor(
    private val focus: ComposeFocusTarget,
    private val subjectRequester: FocusRequester,
    private val messageRequester: FocusRequester,
) {
    suspend fun run() {
        // Both message targets focus the same field; start versus end matters only for
        // CursorPositionAction. Other targets request nothing.
        when (focus) {
            ComposeFocusTarget.SUBJECT -> subjectRequester.requestFocus()
            ComposeFocusTarget.MESSAGE_START -> messageRequester.requestFocus()
            ComposeFocusTarget.MESSAGE_END -> messageRequester.requestFocus()
            else -> Unit
        }
    }
}
