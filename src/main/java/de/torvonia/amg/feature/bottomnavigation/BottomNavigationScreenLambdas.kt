/*
 * Provides a composable lambda that draws the bottom navigation bar with the dashboard item
 * selected, passing 0 as the second argument.
 */
package de.torvonia.amg.feature.bottomnavigation

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.core.widget.BottomMenu

object BottomNavigationScreenLambdas{

val screenLambda = @Composable {
    BottomNavigationComponent.BottomNavigationBar(
        selectedItem = BottomMenu.NavigationItem.DASHBOARD,
        0,
    )
}
}
