package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Composable content that shows the star illustration as an icon.
 */
object StarSingletons {
    /**
     * Stored once in an object so callers share it; the null description marks the star
     * decorative.
     */
    val starLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Star,
            contentDescription = null
        )
    }
}
