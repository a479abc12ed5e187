/*
 * Holds a module-internal composable lambda that renders the Nourishment illustrative icon through
 * Material Icon as a decorative image.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object NourishmentComposables {
    val lambda1: @Composable () -> Unit = {
        Icon(
            AppIcons.IllustrativeStyle.Nourishment,
            null,
        )
    }
}
