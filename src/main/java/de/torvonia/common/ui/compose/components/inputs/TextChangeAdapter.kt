package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.ui.text.input.TextFieldValue

/** Adapts plain string text changes to [TextFieldValue] callbacks. */
private class TextChangeAdapter(
    private val onValueChange: (TextFieldValue) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) = onTextChanged(text)

    /**
     * The new value has default selection and no composition, so the cursor position is lost.
     */
    private fun onTextChanged(text: String) = onValueChange(TextFieldValue(text))
}
