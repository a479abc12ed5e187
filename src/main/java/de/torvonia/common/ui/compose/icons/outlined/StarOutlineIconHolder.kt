package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Shared composable lambda that draws the star-outline icon.
 */
internal object StarOutlineIconHolder {
    /**
     * A single lambda reused by every caller; with a null description, accessibility services
     * treat this icon as decorative and skip it.
     */
    val starOutlineIconLambda: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.StarOutline, contentDescription = null)
    }
}
