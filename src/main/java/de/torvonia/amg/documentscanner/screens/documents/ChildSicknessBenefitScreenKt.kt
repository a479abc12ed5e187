/*
 * Android Studio preview that renders the full screen Content inside AppTheme.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview
@Composable
internal fun ChildSicknessBenefitScreenPreview() {
    AppTheme {
        ChildSicknessBenefitScreen().Content()
    }
}
