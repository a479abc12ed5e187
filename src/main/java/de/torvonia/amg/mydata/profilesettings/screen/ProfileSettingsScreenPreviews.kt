/*
 * Declares three previews of the profile settings screen at font scales 0.5, 1 and 2. The
 * normal-scale preview also shows the system UI. All three draw the same themed body.
 */
package de.torvonia.amg.mydata.profilesettings.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview(fontScale = 0.5f)
@Composable
fun ProfileSettingsScreenPreviewScaleSmall() {
    PreviewBody()
}

@Preview(fontScale = 1f, showSystemUi = true)
@Composable
fun ProfileSettingsScreenPreviewScaleNormal() {
    PreviewBody()
}

@Preview(fontScale = 2f)
@Composable
fun ProfileSettingsScreenPreviewScaleBig() {
    PreviewBody()
}

// each preview calls this composable
@Composable
fun PreviewBody() {
    // AppTheme wraps the content so theme values such as AppTheme.colors resolve inside it.
    AppTheme {
        ProfileSettingsComposables.dividerPreviewContent()
    }
}
