/*
 * Keeps a single composable lambda, created with the object, that draws the Accessibility
 * illustrative icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object AccessibilityComposableSingletons {
    // Preview content showing the Accessibility icon.
    val lambda1: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.Accessibility, contentDescription = null)
    }
}
