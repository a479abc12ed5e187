package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview content: shows the Add icon without a content description.
 */
internal val AddIconContent: @Composable () -> Unit = @Composable {
    // A null contentDescription means the icon is decorative and has no spoken label.
    Icon(
        imageVector = AppIcons.IllustrativeStyle.Add,
        contentDescription = null,
    )
}
