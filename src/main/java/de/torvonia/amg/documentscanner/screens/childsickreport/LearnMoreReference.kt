/*
 * Holds one view model and, when invoked with no arguments, calls its onChildSickLearnMoreClick
 * handler.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import de.torvonia.amg.documentscanner.DocumentScannerViewModel

internal class LearnMoreReference(private val receiver: DocumentScannerViewModel): Function0<Unit> {
    override fun invoke() {
        receiver.onChildSickLearnMoreClick()
    }
}
