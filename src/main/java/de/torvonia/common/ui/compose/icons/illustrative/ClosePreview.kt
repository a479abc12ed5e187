/*
 * Stores a composable lambda that shows AppIcons.IllustrativeStyle.Close through Icon, passing no
 * content description, so accessibility services treat it as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Content shown in the close icon preview.
object ClosePreview {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Close,
            contentDescription = null,
        )
    }
}
