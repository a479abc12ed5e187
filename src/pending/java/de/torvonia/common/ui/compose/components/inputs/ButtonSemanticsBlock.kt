package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.v_2

/** Semantics block applied by [TextFieldButtonModifier]. */
private object ButtonSemanticsBlock : (SemanticsPropertyReceiver) -> Unit {

    /**
     * This is a single shared instance, so every text field button receives the same block.
     */
    override fun invoke(semantics: SemanticsPropertyReceiver) = applySemantics(semantics)

    private fun applySemantics(semantics: SemanticsPropertyReceiver) =
        v_2.j(semantics)
}
