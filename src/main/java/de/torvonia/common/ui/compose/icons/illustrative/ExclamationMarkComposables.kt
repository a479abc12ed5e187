/*
 * Provides a module-internal composable lambda that draws the ExclamationMark illustrative icon
 * with a null content description, so accessibility skips it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ExclamationMarkComposables {
    val lambda1: @Composable () -> Unit = {
        Icon(
            AppIcons.IllustrativeStyle.ExclamationMark,
            null,
        )
    }
}
