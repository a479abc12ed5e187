package de.torvonia.amg.certificates.egk

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
fun PreviewContent() {
    HealthCardReplacementScreen.Content()
}

@Preview(showSystemUi = true, fontScale = 1.0f)
@Composable
fun HealthCardReplacementScreenNormal() {
    // Content() applies no theme itself, so the preview wraps it in AppTheme.
    AppTheme {
        PreviewContent()
    }
}
