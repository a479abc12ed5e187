package de.torvonia.amg.pregnancycompanion.ui

import de.torvonia.amg.pregnancycompanion.PregnancyCompanionViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Arity 1 and the signature describe onScannerDocumentCategoryClicked(String). The receiver must be a
 * PregnancyCompanionViewModel or the cast fails.
 */
class OnDocumentScannerOpenReference(receiver: Any) : FunctionReferenceImpl(1, receiver, PregnancyCompanionViewModel::class.java, "onScannerDocumentCategoryClicked", "onScannerDocumentCategoryClicked(Ljava/lang/String;)V", 0), ((String) -> Any?)
{
    /**
     * categoryCode is passed through unchanged.
     */
    fun invokeOnDocumentScannerOpen(categoryCode: String)
    {
        (this.receiver as PregnancyCompanionViewModel).onScannerDocumentCategoryClicked(categoryCode)
    }

    public override fun invoke(categoryCode: String) { this.invokeOnDocumentScannerOpen(categoryCode) }
}
