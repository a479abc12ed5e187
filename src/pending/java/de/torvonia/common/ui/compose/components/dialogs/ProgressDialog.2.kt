package de.torvonia.common.ui.compose.components.dialogs

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.components.tooling.ScalingPreviews
import de.torvonia.common.ui.compose.theme.AppTheme

/**
 * Renders light and dark variants at a fixed 400x300 dp, alongside the scaling variants.
 */
@ScalingPreviews
@Preview(
    group = "Light Mode",
    widthDp = 400,
    heightDp = 300
)
@Preview(
    group = "Dark Mode",
    widthDp = 400,
    heightDp = 300,
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PreviewProgressDialog() {
    AppTheme {
        // showDialog is true so the preview has something to draw, with progress at mid-range.
        ProgressDialog(
            showDialog = true,
            showCircularProgressIndicator = true,
            showLinearProgressIndicator = false,
            progress = 0.5F,
            onDialogDismiss = {},
            onPositiveButtonClick = {},
            customContent = {

            }
        )
    }
}
