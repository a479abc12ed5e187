/*
 * Holds one composable lambda, created once with the object, that draws the Search icon with a
 * null content description, marking it decorative for accessibility.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object SearchSingletons {
    // Preview content showing the Search icon.
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Search,
            contentDescription = null,
        )
    }
}
