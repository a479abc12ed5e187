/*
 * Provides a composable lambda that creates a BottomNavigationScreen starting on the dashboard
 * item and renders its Content.
 */
package de.torvonia.amg.feature.bottomnavigation

import androidx.compose.runtime.Composable
import de.torvonia.amg.base.core.widget.BottomMenu

object BottomNavigationViewLambdas{

val viewLambda = @Composable {
    BottomNavigationScreen(initialItem = BottomMenu.NavigationItem.DASHBOARD).Content()
}
}
