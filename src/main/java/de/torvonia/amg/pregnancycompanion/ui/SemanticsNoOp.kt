/*
 * Singleton semantics callback that receives a SemanticsPropertyReceiver and sets no properties on
 * it; invoke forwards to an empty helper.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsNoOp : Function1<SemanticsPropertyReceiver, Unit> {
    private fun applyEmptySemantics(
            @Suppress("UNUSED_PARAMETER")
            semantics: SemanticsPropertyReceiver,
    ) {
        // No-op action -> do nothing
    }

    override fun invoke(semantics: SemanticsPropertyReceiver) {
        applyEmptySemantics(semantics)
    }
}
