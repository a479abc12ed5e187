/*
 * Shows the ChildBrimeTo screen in IDE previews at font scales 2.0, 1.0 and 0.5, each delegating
 * to one composable so the layouts differ only by text size.
 */
package de.torvonia.amg.documentscanner.screens.childsickreport

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview(showSystemUi = true, fontScale = 2.0f)
@Composable
fun ChildBrimeToPreviewScaleBig() {
    PreviewChildBrimeTo()
}

@Preview(showSystemUi = true, fontScale = 1.0f)
@Composable
fun ChildBrimeToPreviewScaleNormal() {
    PreviewChildBrimeTo()
}

@Preview(showSystemUi = true, fontScale = 0.5f)
@Composable
fun ChildBrimeToPreviewScaleSmall() {
    PreviewChildBrimeTo()
}


@Composable
fun PreviewChildBrimeTo() {
    // All defaults apply: actualYear 0, no chip selected, empty lists, zero taken days and
    // isOnline false, so the preview renders the empty, non-loading state.
    val state = ChildBrimeToState()
    val documentScannerState = DocumentScannerState()

    AppTheme {
        Surface {
            // Every callback is a no-op, so taps in interactive preview change nothing.
            ChildBrimeToScreen().Screen(
                state = state,
                scannerState = documentScannerState,
                onNavigateUp = {},
                onToggleYear = {},
                onSelectChip = {},
                onScanDocumentFromCamera = {},
                onScanDocumentFromStorage = {},
                onOpenUrl = {},
                onScanReportClick = {},
            )
        }
    }
}
