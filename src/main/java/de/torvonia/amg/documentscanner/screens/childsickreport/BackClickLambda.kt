/*
 * Adapts a view model into a no-argument function that calls its onBackClick on each invocation.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import de.torvonia.amg.documentscanner.DocumentScannerViewModel

internal class BackClickLambda(private val viewModel: DocumentScannerViewModel): Function0<Unit> {
    override fun invoke() {
        viewModel.onBackClick()
    }
}
