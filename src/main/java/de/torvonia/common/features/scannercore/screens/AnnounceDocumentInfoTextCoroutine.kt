/*
 * Speaks the scanner info button's text through the accessibility helper, but only while the
 * button state reports an info error.
 */
package de.torvonia.common.features.scannercore.screens

import de.torvonia.common.features.scannercore.viewmodel.ScannerInfoButtonState
import de.torvonia.common.ui.compose.util.ComposeAccessibilityHelper

private class AnnounceDocumentInfoTextCoroutine(
        private val buttonState: ScannerInfoButtonState,
        private val accessibilityHelper: ComposeAccessibilityHelper
) {
    suspend fun execute() {
        // Without an error flag nothing is announced.
        if (buttonState.infoError) {
            accessibilityHelper.announce(text = buttonState.infoText)
        }
    }
}
