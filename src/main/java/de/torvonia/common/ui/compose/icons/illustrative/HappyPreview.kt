/*
 * Keeps a composable lambda that renders AppIcons.IllustrativeStyle.Happy through Icon with a null
 * content description, which marks the icon as decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Content shown in the happy icon preview.
object HappyPreview {
    val content: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Happy,
            contentDescription = null,
        )
    }
}
