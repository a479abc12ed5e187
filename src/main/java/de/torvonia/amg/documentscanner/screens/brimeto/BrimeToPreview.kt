/*
 * Shows the BrimeTo screen in IDE previews at font scales 2.0, 1.0 and 0.5, so layouts can be
 * checked for large and small text; all three call one shared helper.
 */
package de.torvonia.amg.documentscanner.screens.brimeto

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.amg.documentscanner.DocumentScannerState
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
@Preview(fontScale = 2.0f, showSystemUi = true)
fun BrimeToPreviewScaleBig() {
    PreviewBrimeTo()
}

@Composable
@Preview(fontScale = 1.0f, showSystemUi = true)
fun BrimeToPreviewScaleNormal() {
    PreviewBrimeTo()
}

@Composable
@Preview(fontScale = 0.5f, showSystemUi = true)
fun BrimeToPreviewScaleSmall() {
    PreviewBrimeTo()
}

@Composable
fun PreviewBrimeTo() {
    // Every field takes its default, so the preview shows a non-loading, offline, error-free
    // screen with no chips or accordion sections.
    val brimeToState = BrimeToState()
    val documentScannerState = DocumentScannerState()
    AppTheme {
        Surface {
            // The six empty lambdas fill the remaining Screen parameters, so interactions in the
            // preview do nothing.
            BrimeToScreen().Screen(
                brimeToState,
                documentScannerState,
                {},
                {},
                {},
                {},
                {},
                {}
            )
        }
    }
}
