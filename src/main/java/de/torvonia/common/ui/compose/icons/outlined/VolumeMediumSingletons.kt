/*
 * Holds, in one shared object, a reassignable composable lambda that draws the outlined
 * VolumeMedium icon as a decorative Icon; a reassignment is seen by every reader.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object VolumeMediumSingletons {
    // Preview content showing the outlined volume medium icon
    var previewContent: @Composable () -> Unit = {
        Icon(
            AppIcons.OutlinedStyle.VolumeMedium,
            contentDescription = null,
        )
    }
}
