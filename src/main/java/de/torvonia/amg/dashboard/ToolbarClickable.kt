/*
 * Adds a ripple click for onClick onto the modifier passed in and returns the result.
 */
package de.torvonia.amg.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposableTarget
import androidx.compose.ui.Modifier

import de.torvonia.common.ui.compose.modifiers.clickableWithRipple
/**
 * Clickable for Toolbar
 */
class ToolbarClickable(private val onClick: () -> Unit) {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    operator fun invoke(
        addIf: Modifier
    ): Modifier {
        // The click goes after whatever addIf already holds, so earlier modifiers stay in effect.
        val clickableModifier = addIf.clickableWithRipple(
            onClick = onClick
        )
        return clickableModifier
    }
}
