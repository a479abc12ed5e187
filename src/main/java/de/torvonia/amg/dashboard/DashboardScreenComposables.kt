/*
 * Holds composable lambdas for the dashboard screen: a bottom-navigation screen opened at the
 * dashboard item, an empty placeholder, and a bottom bar with the dashboard item selected.
 */
package de.torvonia.amg.dashboard

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.core.widget.BottomMenu.NavigationItem
import de.torvonia.amg.feature.bottomnavigation.BottomNavigationComponent
import de.torvonia.amg.feature.bottomnavigation.BottomNavigationScreen

internal object DashboardScreenComposables {

    val bottomMenuContent: @Composable () -> Unit = {
        BottomNavigationScreen(
            initialItem = NavigationItem.DASHBOARD
        ).Content()
    }

    /**
     * Renders nothing, for slots that need a composable but have no content.
     */
    val emptyContent: @Composable () -> Unit = {}

    val bottomNavigationContent: @Composable () -> Unit = {
        BottomNavigationComponent.BottomNavigationBar(
            selectedItem = NavigationItem.DASHBOARD,
            0
        )
    }
}
