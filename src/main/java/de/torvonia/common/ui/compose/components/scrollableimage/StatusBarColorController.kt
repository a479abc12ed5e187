/*
 * Sets the system status bar color through Accompanist's system UI controller, either from the
 * shown screen or from a Color receiver. The calls run during composition, so they are repeated on
 * every recomposition.
 */
package de.torvonia.common.ui.compose.components.scrollableimage

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import cafe.adriel.voyager.core.screen.Screen
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import de.torvonia.common.ui.compose.theme.AppTheme

@Composable
fun StatusBarColorController(screen: Screen) {
    val systemUiController = rememberSystemUiController()
    // Screens that don't implement StatusBarColorScreen get the theme's primary background color.
    if(screen is StatusBarColorScreen) {
        systemUiController.setStatusBarColor(
            screen.statusBarColor()
        )
    } else {
        systemUiController.setStatusBarColor(
            AppTheme.ThemeTokens.colors.background.primary
        )
    }
}


@Composable
fun Color.StatusBarColorController() {
    val systemUiController = rememberSystemUiController()
    // Recomputed only when the color changes. White has luminance 1.0 and counts as light, so it
    // gets dark icons; black has 0.0 and gets light icons.
    val isLight by remember(this) {
        derivedStateOf {
            luminance() > 0.5f
        }
    }

    if(isLight) {
        // Light colors first reset the status bar to transparent
        systemUiController.setStatusBarColor(
            color = Color.Transparent
        )
    }
    systemUiController.setStatusBarColor(
        color = this,
        darkIcons = isLight
    )
}
