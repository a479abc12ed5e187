package de.torvonia.amg.composemessage

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

/**
 * Updates the text field value with [text] and the new selection.
 *
 * @property text The text value from the latest state observation.
 * @property state The persistent [TextFieldValue] state holder.
 */
internal class SelectionChangeHandler internal constructor(
    private val text: String,
    private val state: MutableState<TextFieldValue>,
) {
    fun updateSelection(selection: TextRange) {
        val currentFieldValue = ComposeMessageScreen.readTextFieldValue(state)
        // Replaces the text as well as the selection, so the stored value follows the observed
        // text; copy keeps every other field unchanged.
        val freshFieldValue = currentFieldValue.copy(
            text = text,
            selection = selection,
        )
        ComposeMessageScreen.writeTextFieldValue(state, freshFieldValue)
    }
}
