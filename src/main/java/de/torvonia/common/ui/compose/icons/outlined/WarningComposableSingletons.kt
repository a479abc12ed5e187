/*
 * Holds one shared composable lambda that draws the outlined warning icon with no content
 * description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object WarningComposableSingletons {
    @JvmField
    val contentLambda: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Warning, contentDescription = null)
    }
}
