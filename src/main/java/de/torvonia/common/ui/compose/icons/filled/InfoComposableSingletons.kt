/*
 * Keeps one composable lambda, created once, that draws the filled Info icon with a null content
 * description, marking it decorative.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object InfoComposableSingletons {
    val infoComposable: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.FilledStyle.Info,
            contentDescription = null
        )
    }
}
