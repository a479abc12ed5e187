package de.torvonia.common.ui.compose.modifiers

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.autofill.Autofill
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.focus.FocusState

/**
 * Used with onFocusChanged, so it runs whenever this element's focus state changes.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal class AutofillFocusCallback(
    private val autofillManager: Autofill?,
    private val autofillNode: AutofillNode
) :
    (FocusState) -> Unit {

    override fun invoke(focusState: FocusState) {
        onFocusChanged(focusState)
    }

    /**
     * Requests autofill for this item when it gains focus and cancels it otherwise
     *
     * @param focusState The state of focus for this item
     */
    private fun onFocusChanged(focusState: FocusState) {
        // With no autofill manager available, nothing happens.
        autofillManager?.run {
            if (focusState.isFocused) {
                requestAutofillForNode(autofillNode)
            } else {
                // Every non-focused state cancels, even if autofill was never requested.
                cancelAutofillForNode(autofillNode)
            }
        }
    }
}
