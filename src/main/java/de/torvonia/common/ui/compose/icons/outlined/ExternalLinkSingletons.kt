/*
 * Holds one reusable composable lambda that draws the outlined ExternalLink icon as decoration,
 * with no content description for accessibility services.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object ExternalLinkSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.ExternalLink,
            contentDescription = null,
        )
    }
}
