/*
 * Exposes a single composable lambda that draws the Cloud illustrative icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object CloudComposables {
    /**
     * Icon tints the image with the current content color by default.
     */
    val lambda: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Cloud, contentDescription = null)
    }
}
