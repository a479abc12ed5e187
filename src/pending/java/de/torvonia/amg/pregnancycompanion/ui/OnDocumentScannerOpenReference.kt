package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the signature describe onDocumentScannerOpen(String). The receiver must be a
 * PregnancyCompanionViewModel or the cast fails.
 */
class OnDocumentScannerOpenReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PregnancyCompanionViewModel::class.java, "onDocumentScannerOpen", "onDocumentScannerOpen(Ljava/lang/String;)V", 0), ((String) -> Unit)
{
    /**
     * categoryCode is passed through unchanged.
     */
    fun invokeOnDocumentScannerOpen(categoryCode: String)
    {
        (this.receiver as PregnancyCompanionViewModel).onDocumentScannerOpen(categoryCode)
    }

    public override fun invoke(categoryCode: String) { this.invokeOnDocumentScannerOpen(categoryCode) }
}
