package de.torvonia.common.ui.compose.modifiers

import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.autofill.AutofillNode
import androidx.compose.ui.autofill.AutofillType
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalAutofill
import androidx.compose.ui.platform.LocalAutofillTree

/**
 * Adds an autofill node
 *
 * @param autofillTypes The list of semantic types that this item represents
 * @param onFill Lambda to be invoked when the value of this item has been updated by Autofill
 */
@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.autofill(
    autofillTypes: List<AutofillType>,
    onFill: ((String) -> Unit)
): Modifier = composed {
    // LocalAutofill may be null. The focus callback then ignores all focus changes.
    val autofillManager = LocalAutofill.current
    val autofillNode = AutofillNode(onFill = onFill, autofillTypes = autofillTypes)
    // The node is registered in the autofill tree so that filled values reach onFill.
    LocalAutofillTree.current += autofillNode

    // Position keeps the node's bounding box current, and focus starts or cancels autofill.
    Modifier
        .onGloballyPositioned(AutofillPositionCallback(autofillNode))
        .onFocusChanged(AutofillFocusCallback(autofillManager, autofillNode))
}
