/*
 * Renders the before-more-info screen from its shared preview lambda inside the app theme, twice:
 * once in the default UI mode and once in night mode.
 */
package de.torvonia.amg.documentscanner.screens.maternitybenefit

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview
@Preview(
    uiMode =
    Configuration.UI_MODE_NIGHT_YES,
)
@Composable
private fun MaternityBenefitBeforeMoreInfoScreenPreview()
{
    AppTheme(content = BeforeMoreInfoScreenSingletons.beforeMoreInfoPreviewContent,)
}
