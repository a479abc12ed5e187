/*
 * Registers a named design preview that composes only the app theme, with nothing inside it.
 */
package de.torvonia.amg.feature.bottomnavigation

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview(name = "BottomNavigation Preview")
@Composable
fun BottomNavigationPreview() {
    AppTheme {}
}
