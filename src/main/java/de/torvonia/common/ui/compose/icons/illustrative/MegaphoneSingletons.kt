/*
 * Holds one composable lambda, created once with the object, that draws the Megaphone icon with a
 * null content description, marking it decorative for accessibility.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object MegaphoneSingletons {
    // Preview content showing the Megaphone icon.
    val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Megaphone,
            contentDescription = null,
        )
    }
}
