/*
 * Design-time preview of the contact screen in both light and dark mode, on a tall 400 by 1200 dp
 * canvas inside the app theme.
 */
package de.torvonia.amg.pregnancycompanion.ui

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview(device = "spec:width=400dp,height=1200dp")
@Preview(
    device = "spec:width=400dp,height=1200dp",
    uiMode = Configuration.UI_MODE_NIGHT_YES
)
@Composable
fun PregnancyCompanionContactScreenPreview() {
    AppTheme(
        content = ContactScreenComposables.snackbarPreviewLambda
    )
}
