/*
 * Exposes a stored composable lambda that draws the Apprenticeships illustrative icon through
 * Material Icon, without a content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object ApprenticeshipsComposables {
    val lambda1: @Composable () -> Unit = {
        Icon(
            AppIcons.IllustrativeStyle.Apprenticeships,
            null,
        )
    }
}
