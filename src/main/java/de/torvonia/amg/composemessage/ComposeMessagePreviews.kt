/*
 * Registers four Compose previews of the message screen, each wrapped in AppTheme and drawn
 * through PreviewBody: three use its sample state with three attachments at font scales 1.0, 2.0
 * and 0.5, and one passes an empty ComposeMessageState to show the screen without attachments.
 */
package de.torvonia.amg.composemessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.amg.composemessage.viewmodel.ComposeMessageState
import de.torvonia.common.ui.compose.theme.AppTheme

// =========================================================================
// Previews
// =========================================================================

@Preview(
    fontScale = 1.0f,
)
@Composable
fun ComposeMessageScreenPreview() {
    AppTheme {
        PreviewBody()
    }
}

@Preview(
    fontScale = 1.0f,
)
@Composable
fun ComposeMessageScreenPreviewNoAttachments() {
    AppTheme {
        PreviewBody(ComposeMessageState())
    }
}

@Preview(
    fontScale = 2.0f,
)
@Composable
fun ComposeMessageScreenPreviewScaleBig() {
    AppTheme {
        PreviewBody()
    }
}

@Preview(
    fontScale = 0.5f,
)
@Composable
fun ComposeMessageScreenPreviewScaleSmall() {
    AppTheme {
        PreviewBody()
    }
}
