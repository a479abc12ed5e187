/*
 * Holds one module-internal composable lambda that draws the Care illustrative icon as decorative,
 * with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object CareComposables {
    val lambda1: @Composable () -> Unit = {
        Icon(
            AppIcons.IllustrativeStyle.Care,
            null,
        )
    }
}
