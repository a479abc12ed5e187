/*
 * Renders SicknessBenefitScreen's no-argument Content inside AppTheme for the Compose preview.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.theme.AppTheme

@androidx.compose.ui.tooling.preview.Preview
@Composable
fun SicknessBenefitScreenPreview() {
    AppTheme {
        SicknessBenefitScreen().Content()
    }
}
