/*
 * Holds a composable lambda that draws the outlined Load icon with no content description, for
 * slots expecting content.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object LoadComposables {
    @Suppress("ObjectPropertyName")
    val `lambda-1`: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Load, contentDescription = null)
    }
}
