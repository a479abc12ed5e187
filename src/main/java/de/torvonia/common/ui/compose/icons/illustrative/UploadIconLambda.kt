/*
 * Holds a composable lambda that draws the Upload icon with no content description, tinted by
 * Material Icon's default content color.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal val UploadIconLambda: @Composable () -> Unit = {
    Icon(
        AppIcons.IllustrativeStyle.Upload,
        contentDescription = null,
    )
}
