/*
 * Supplies one reusable composable lambda that draws the BecomeMember illustrative icon from
 * AppIcons.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object BecomeMemberComposables {
    /**
     * A null contentDescription means accessibility services do not announce this icon.
     */
    val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.BecomeMember,
            contentDescription = null
        )
    }
}
