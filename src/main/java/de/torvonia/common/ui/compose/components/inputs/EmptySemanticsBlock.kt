/*
 * Provides one shared semantics lambda that leaves its receiver unchanged; invoke forwards to
 * applySemantics, whose body is empty.
 */
package de.torvonia.common.ui.compose.components.inputs

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** Semantics block that sets no properties. */
private object EmptySemanticsBlock : (SemanticsPropertyReceiver) -> Unit {

    override fun invoke(semantics: SemanticsPropertyReceiver) = applySemantics(semantics)

    private fun applySemantics(semantics: SemanticsPropertyReceiver) {
    }
}
