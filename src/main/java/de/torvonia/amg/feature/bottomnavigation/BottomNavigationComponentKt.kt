/*
 * Renders the bottom navigation bar in the app theme for design previews, in both day and night
 * mode, with the dashboard selected.
 */
package de.torvonia.amg.feature.bottomnavigation

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import de.torvonia.amg.base.core.widget.BottomMenu
import de.torvonia.common.ui.compose.theme.AppTheme

@Preview
@Preview(uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun BottomNavigationComponentPreview() {
    AppTheme {
        // The 3 is the badge count, and the five lambdas do nothing, so taps in the preview have
        // no effect.
        BottomNavigationComponent.BottomNavigationBar(
            BottomMenu.NavigationItem.DASHBOARD,
            3,
            {},
            {},
            {},
            {},
            {}
        )
    }
}
