/*
 * Renders the shared after-more-info content inside the app theme as a design-time preview, once
 * in the default mode and once in night mode.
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
private fun MaternityBenefitAfterMoreInfoScreenPreview()
{
    AppTheme(content = AfterMoreInfoScreenSingletons.afterMoreInfoContent,)
}
