/*
 * Keeps a reassignable composable lambda that draws the outlined ArrowRoundedUp icon with a null
 * content description, so accessibility services skip it.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Preview content showing the ArrowRoundedUp icon.
 */
object ArrowRoundedUpSingletons {
    var lambda1: @Composable () -> Unit = {
        Icon(AppIcons.OutlinedStyle.ArrowRoundedUp, null)
    }
}
