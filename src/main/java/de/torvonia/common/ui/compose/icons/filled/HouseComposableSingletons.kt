/*
 * Keeps one composable lambda, created once, that draws the filled House icon with a null content
 * description, marking it decorative.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object HouseComposableSingletons {
    val houseComposable: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.FilledStyle.House,
            contentDescription = null
        )
    }
}
