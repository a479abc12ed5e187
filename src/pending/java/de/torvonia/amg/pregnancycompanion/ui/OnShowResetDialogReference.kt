package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches onShowResetDialog(). Any other receiver type makes invoke throw
 * ClassCastException.
 */
class OnShowResetDialogReference(receiver: Any) : FunctionReferenceImpl(0, receiver, PregnancyCompanionViewModel::class.java, "onShowResetDialog", "onShowResetDialog()V", 0), (() -> Unit)
{
    fun invokeOnShowResetDialog()
    {
        (this.receiver as PregnancyCompanionViewModel).onShowResetDialog()
    }

    public override fun invoke() { this.invokeOnShowResetDialog() }
}
