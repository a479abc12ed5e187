/*
 * Renders the parameterized Content inside AppTheme with a fixed title and a back button, leaving
 * all callbacks as no-ops.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview
@Composable
fun OtherDocumentScreenPreview() {
    AppTheme {
        OtherDocumentScreen().Content(title = "Other documents", hasBackButton = true)
    }
}
