/*
 * Holds one reusable composable lambda that draws the illustrative user-manual icon as a Material
 * Icon with no content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object ComposableSingletonsUserManual {
    val userManualLambda: @Composable () -> Unit = {
        Icon(
                imageVector = AppIcons.IllustrativeStyle.UserManual,
                contentDescription = null,
        )
    }
}
