/*
 * Holds a single composable lambda that shows the Number0 illustrative icon without a content
 * description. The object creates it once and reuses it on each read.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object Number0Singletons {
    val number0Lambda: @Composable () -> Unit =
        {
            Icon(
                imageVector = AppIcons.IllustrativeStyle.Number0,
                contentDescription = null,
            )
        }
}
