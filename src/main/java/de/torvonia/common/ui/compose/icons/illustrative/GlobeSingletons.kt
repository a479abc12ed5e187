package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * The lambda is created once with this object and then shared by every caller.
 */
internal object GlobeSingletons {
    // Shows the globe icon without a content description.
    val iconPreview: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Globe, contentDescription = null)
    }
}
