/*
 * Exposes a fixed composable lambda that shows the Cutlery icon with Material Icon; its null
 * contentDescription leaves it unlabelled for accessibility.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Preview content showing the Cutlery icon.
object CutlerySingletons {
    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = IllustrativeStyle.Cutlery, contentDescription = null)
    }
}
