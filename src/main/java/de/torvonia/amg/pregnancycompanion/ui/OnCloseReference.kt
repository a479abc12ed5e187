package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches onCloseClicked(). A receiver that is not a PregnancyCompanionViewModel makes invoke
 * throw ClassCastException.
 */
class OnCloseReference(receiver: Any) : FunctionReferenceImpl(0, receiver, PregnancyCompanionViewModel::class.java, "onCloseClicked", "onCloseClicked()V", 0), (() -> Any?)
{
    fun invokeOnClose()
    {
        (this.receiver as PregnancyCompanionViewModel).onCloseClicked()
    }

    public override fun invoke() { this.invokeOnClose() }
}
