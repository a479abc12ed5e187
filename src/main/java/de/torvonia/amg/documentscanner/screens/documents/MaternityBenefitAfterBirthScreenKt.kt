/*
 * Previews the stateless Content inside AppTheme with an empty title, a back button and no-op
 * callbacks.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
@Preview
fun MaternityBenefitAfterBirthScreenPreview() {
    AppTheme {
        MaternityBenefitAfterBirthScreen().Content(title = "", hasBackButton = true)
    }
}
