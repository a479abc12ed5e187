/*
 * Calls onCloseConfirmClick on the held view model each time this no-argument function runs.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import de.torvonia.amg.documentscanner.DocumentScannerViewModel

internal class CloseConfirmReference(private val receiver: DocumentScannerViewModel): Function0<Unit> {
    override fun invoke() = receiver.onCloseConfirmClick()
}
