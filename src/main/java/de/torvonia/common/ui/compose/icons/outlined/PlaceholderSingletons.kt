/*
 * Holds one reusable composable lambda that draws the outlined Placeholder icon as decoration,
 * with no content description for accessibility services.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object PlaceholderSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Placeholder,
            contentDescription = null,
        )
    }
}
