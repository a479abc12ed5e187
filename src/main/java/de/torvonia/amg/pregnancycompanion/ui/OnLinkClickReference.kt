package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the signature describe openUrl(String). Any other receiver type makes invoke
 * throw ClassCastException.
 */
class OnLinkClickReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PregnancyCompanionViewModel::class.java, "openUrl", "openUrl(Ljava/lang/String;)V", 0), ((String) -> Any?)
{
    fun invokeOnLinkClick(value: String)
    {
        (this.receiver as PregnancyCompanionViewModel).openUrl(value)
    }

    public override fun invoke(url: String) { this.invokeOnLinkClick(url) }
}
