package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 0 matches onClose(). A receiver that is not a PregnancyCompanionViewModel makes invoke
 * throw ClassCastException.
 */
class OnCloseReference(receiver: Any) : FunctionReferenceImpl(0, receiver, PregnancyCompanionViewModel::class.java, "onClose", "onClose()V", 0), (() -> Unit)
{
    fun invokeOnClose()
    {
        (this.receiver as PregnancyCompanionViewModel).onClose()
    }

    public override fun invoke() { this.invokeOnClose() }
}
