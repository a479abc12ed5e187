/*
 * Builds the root Compose content of the activity: the app theme wrapping a Voyager navigator that
 * starts at DashboardScreen.
 */
package de.torvonia.amg.dashboard

import androidx.compose.runtime.Composable
import cafe.adriel.voyager.navigator.Navigator
import de.torvonia.common.ui.compose.theme.AppTheme

internal object DashboardActivityComposables {

    val navigatorContent: @Composable () -> Unit = {
        Navigator(DashboardScreen())
    }

    val themedContent: @Composable () -> Unit = {
        AppTheme(content = navigatorContent)
    }
}
