/*
 * Shows the screen inside AppTheme in the IDE preview through its parameterless Content.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview
@Composable
fun MaternityBenefitBeforeBirthScreenPreview() {
    AppTheme {
        MaternityBenefitBeforeBirthScreen().Content()
    }
}
