/*
 * Renders the stateless DiGA content in AppTheme with the title "DiGA" and the back button shown.
 */
package de.torvonia.amg.documentscanner.screens.documents

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
@Preview
fun DigaScreenPreview() {
  AppTheme {
    DigaScreen().Content(title = "DiGA", showBack = true)
  }
}
