/*
 * Settings for one overlay button: label and description string resources, an icon, a flag for an
 * extra union icon, and a click action that does nothing by default.
 */
package de.torvonia.amg.feature.bottomnavigation.overlay

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.vector.ImageVector

@Stable
data class OverlayButtonConfig(
    @StringRes val textResId: Int,
    @StringRes val descResId: Int,
    val imageVector: ImageVector,
    val showUnionIcon: Boolean = false,
    val onClickAction: () -> Unit = {}
)
