package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview content: shows the Binoculars icon without a content description.
 */
internal val BinocularsIconContent: @Composable () -> Unit = @Composable {
    // A null contentDescription means the icon is decorative and has no spoken label.
    Icon(
        imageVector = AppIcons.IllustrativeStyle.Binoculars,
        contentDescription = null,
    )
}
