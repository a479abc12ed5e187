/*
 * Composable lambdas that draw the bottom navigation bar with the dashboard item selected.
 */
package de.torvonia.amg.feature.bottomnavigation

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import de.torvonia.amg.base.core.widget.BottomMenu

object BottomNavigationComponentLambdas {

val dashboardLambda = @Composable {
    BottomNavigationComponent.BottomNavigationBar(
        selectedItem = BottomMenu.NavigationItem.DASHBOARD,
        12,
    )
}

/**
 * Uses dashboardLambda as the Surface content; dashboardLambda is declared above, so it is already
 * initialized when this property is built.
 */
val barLambda = @Composable {
    Surface(
        content = dashboardLambda
    )
}

}
