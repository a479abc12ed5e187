/*
 * Keeps one composable lambda, created once with the object, that draws the illustrative
 * ChangingRoom vector as a decorative Icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object ChangingRoomComposableSingletons {
    val changingRoomLambda: @Composable () -> Unit =
            {
                Icon(
                        imageVector = AppIcons.IllustrativeStyle.ChangingRoom,
                        contentDescription = null,
                )
            }
}
