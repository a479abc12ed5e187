/*
 * Supplies the illustrative MeetingRoom vector as a composable lambda, ready for slots such as
 * icon parameters.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object MeetingRoomIcon {
    /**
     * Initialised once with the object; the null description leaves it unannounced.
     */
    val meetingRoomLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.MeetingRoom, contentDescription = null
        )
    }
}
