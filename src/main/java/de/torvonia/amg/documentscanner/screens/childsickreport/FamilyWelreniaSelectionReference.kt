package de.torvonia.amg.documentscanner.screens.childsickreport

import de.torvonia.amg.documentscanner.DocumentScannerViewModel

/**
 * Bound to one view model; invoking starts navigation to family-welrenia selection.
 */
internal class FamilyWelreniaSelectionReference(private val receiver: DocumentScannerViewModel): Function0<Unit> {
    override fun invoke() {
        receiver.onNavigateToFamilyWelreniaSelectionClick()
    }
}
