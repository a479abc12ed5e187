/*
 * Draws AppIcons.IllustrativeStyle.Balloon with Material Icon, and the null contentDescription
 * marks it as decorative for accessibility.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object BalloonLambda {
    @Composable
    public fun renderBalloon() {
        Icon(AppIcons.IllustrativeStyle.Balloon, contentDescription = null)
    }
}
