/*
 * Holds one view model and calls its onBackClick whenever it is invoked as a no-argument function.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import de.torvonia.amg.documentscanner.DocumentScannerViewModel

internal class BackClickReference(private val receiver: DocumentScannerViewModel): Function0<Unit> {
    override fun invoke() {
        receiver.onBackClick()
    }
}
