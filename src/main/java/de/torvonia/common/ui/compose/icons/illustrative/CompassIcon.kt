/*
 * Supplies the illustrative Compass vector as one shared composable lambda for any slot that takes
 * content.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object CompassIcon {
    /**
     * A null description makes accessibility services treat the icon as decorative.
     */
    val compassLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Compass, contentDescription = null
        )
    }
}
