/*
 * Holds a composable lambda that draws the outlined Fax icon with no content description, for
 * slots expecting content.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object FaxComposables {
    @Suppress("ObjectPropertyName")
    val `lambda-1`: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.Fax, contentDescription = null)
    }
}
