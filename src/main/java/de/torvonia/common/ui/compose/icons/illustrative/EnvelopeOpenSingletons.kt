/*
 * Holds a single reusable composable lambda that draws the EnvelopeOpen vector as a Material Icon,
 * with no content description, so accessibility services skip it.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object EnvelopeOpenSingletons {
    // Shared composable content that shows the EnvelopeOpen icon.
    val lambda1: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.EnvelopeOpen,
            contentDescription = null,
        )
    }
}
