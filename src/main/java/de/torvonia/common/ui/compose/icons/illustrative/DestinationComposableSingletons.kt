/*
 * Keeps one composable lambda, created once with the object, that draws the illustrative
 * Destination vector as a decorative Icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object DestinationComposableSingletons {
    val destinationLambda: @Composable () -> Unit =
            {
                Icon(
                        imageVector = AppIcons.IllustrativeStyle.Destination,
                        contentDescription = null,
                )
            }
}
