/*
 * Turns a paste from the pin row into a text change: the current field text plus the pasted string
 * goes to onChange, and state is only read, never written.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue

// appends pasted text to the current value, cut to maxLength
internal class PinFieldTextChange(private val onChange : (String) -> Unit, private val maxLength : Int,
                                private val state: MutableState<TextFieldValue>)
    : Function1<String, Unit> {

    override fun invoke(pasted: String) {
        // "1234" plus pasted "567890" with maxLength 8 gives "12345678".
        val insert = (state.value.text + pasted).take(maxLength)
        onChange(
            insert
        )
    }
}
