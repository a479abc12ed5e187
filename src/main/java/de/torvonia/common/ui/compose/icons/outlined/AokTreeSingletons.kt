/*
 * Holds a reassignable composable lambda that draws the outlined BrandTree vector through Icon,
 * with a null content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object AokTreeSingletons {
    var iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.BrandTree,
            contentDescription = null
        )
    }
}
