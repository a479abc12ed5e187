/*
 * Draws the ExclamationFlip icon through Material Icon from a single stored composable lambda; a
 * null contentDescription gives accessibility services no label.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

// Preview content showing the ExclamationFlip icon.
object ExclamationFlipSingletons {
    val iconContent: @Composable () -> Unit = {
        Icon(imageVector = IllustrativeStyle.ExclamationFlip, contentDescription = null)
    }
}
