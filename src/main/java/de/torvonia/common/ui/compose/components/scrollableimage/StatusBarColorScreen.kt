package de.torvonia.common.ui.compose.components.scrollableimage

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import cafe.adriel.voyager.androidx.AndroidScreen

/**
 * Screen that defines a custom status bar color
 */
abstract class StatusBarColorScreen: AndroidScreen() {
    /**
     * The status bar color that should be applied for this screen
     */
    @Composable
    abstract fun statusBarColor(): Color
}
