/*
 * Exposes one composable lambda that draws the Remedy illustrative icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object RemedyComposables {
    /**
     * The object is created on first access, and the lambda is built once, then reused.
     */
    val lambda: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Remedy, contentDescription = null)
    }
}
