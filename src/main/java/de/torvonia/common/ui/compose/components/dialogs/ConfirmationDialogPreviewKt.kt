/*
 * Registers Compose previews of ConfirmationDialogSingletons.content inside AppTheme at 400 by 300
 * dp, one in the default light mode and one with the night UI mode set.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview(widthDp = 400, heightDp = 300, group = "Light Mode")
@Preview(
    widthDp = 400,
    heightDp = 300,
    uiMode =
    android.content.res.Configuration.UI_MODE_NIGHT_YES,
    group = "Dark Mode",
)
@Composable
fun PreviewConfirmationDialog() {
    // The shared instance's content is shown inside AppTheme.
    AppTheme(ConfirmationDialogSingletons.content)
}
