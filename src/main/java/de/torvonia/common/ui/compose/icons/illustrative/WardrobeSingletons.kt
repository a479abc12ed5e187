/*
 * Holds one composable lambda, created once inside an object, that draws the Wardrobe illustrative
 * icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object WardrobeSingletons {
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Wardrobe,
            contentDescription = null,
        )
    }
}
