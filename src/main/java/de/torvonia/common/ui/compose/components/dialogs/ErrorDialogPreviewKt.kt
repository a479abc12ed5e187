/*
 * Registers Compose previews of ErrorDialogSingletons.content inside AppTheme at 400 by 300 dp, in
 * light and night UI modes, and also tags them with ScalingPreviews.
 */
package de.torvonia.common.ui.compose.components.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.theme.AppTheme

@ScalingPreviews
@Preview(widthDp = 400, heightDp = 300, group = "Light Mode")
@Preview(
    widthDp = 400,
    heightDp = 300,
    uiMode =
    android.content.res.Configuration.UI_MODE_NIGHT_YES,
    group = "Dark Mode",
)
@Composable
fun PreviewErrorDialog() {
    // The shared instance's content is shown inside AppTheme.
    AppTheme(ErrorDialogSingletons.content)
}
