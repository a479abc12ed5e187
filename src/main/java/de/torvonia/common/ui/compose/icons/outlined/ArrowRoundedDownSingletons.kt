/*
 * Holds one shared composable lambda, created once with the object, that draws the outlined
 * ArrowRoundedDown icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the arrow icon.
public object ArrowRoundedDownSingletons {
    public val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ArrowRoundedDown,
            contentDescription = null,
        )
    }
}
