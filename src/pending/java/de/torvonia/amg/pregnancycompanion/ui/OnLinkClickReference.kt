package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the signature describe onLinkClick(String). Any other receiver type makes invoke
 * throw ClassCastException.
 */
class OnLinkClickReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PregnancyCompanionViewModel::class.java, "onLinkClick", "onLinkClick(Ljava/lang/String;)V", 0), ((String) -> Unit)
{
    fun invokeOnLinkClick(value: String)
    {
        (this.receiver as PregnancyCompanionViewModel).onLinkClick(value)
    }

    public override fun invoke(url: String) { this.invokeOnLinkClick(url) }
}
