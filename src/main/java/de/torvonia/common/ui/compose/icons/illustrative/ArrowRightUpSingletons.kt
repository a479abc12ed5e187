/*
 * Exposes one composable lambda, created once with the object, that draws the ArrowRightUp
 * illustrative icon as decorative content with no accessibility description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the ArrowRightUp icon.
internal object ArrowRightUpSingletons {
    val `lambda-1`: @Composable () -> Unit = {
        Icon(
                imageVector     = AppIcons.IllustrativeStyle.ArrowRightUp,
                contentDescription = null
        )
    }
}
