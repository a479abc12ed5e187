/*
 * Wraps a view model as a zero-argument callback: invoke goes through invokeOnShowResetDialog,
 * which casts the receiver kept by FunctionReferenceImpl and calls onResetClicked on it, returning
 * nothing.
 */
package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches onResetClicked(). Any other receiver type makes invoke throw
 * ClassCastException.
 */
class OnShowResetDialogReference(receiver: Any) : FunctionReferenceImpl(0, receiver, PregnancyCompanionViewModel::class.java, "onResetClicked", "onResetClicked()V", 0), (() -> Any?)
{
    fun invokeOnShowResetDialog()
    {
        (this.receiver as PregnancyCompanionViewModel).onResetClicked()
    }

    public override fun invoke() { this.invokeOnShowResetDialog() }
}
