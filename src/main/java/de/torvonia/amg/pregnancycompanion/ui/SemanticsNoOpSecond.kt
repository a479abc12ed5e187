/*
 * Second singleton semantics callback with the same behaviour: it takes a
 * SemanticsPropertyReceiver, ignores it and adds no semantics properties.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

object SemanticsNoOpSecond : Function1<SemanticsPropertyReceiver, Unit> {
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
