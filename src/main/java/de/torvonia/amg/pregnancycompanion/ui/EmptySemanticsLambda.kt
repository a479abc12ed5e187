/*
 * One shared function object to pass wherever a semantics block is expected, so callers need not
 * allocate their own.
 */
package de.torvonia.amg.pregnancycompanion.ui

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import kotlin.Unit

internal object EmptySemanticsLambda : (SemanticsPropertyReceiver) -> Unit {
    // Sets no semantics properties.
    override fun invoke(semantics: SemanticsPropertyReceiver) {}
}
