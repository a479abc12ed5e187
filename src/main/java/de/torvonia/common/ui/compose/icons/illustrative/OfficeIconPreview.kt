/*
 * Holds a composable lambda that shows AppIcons.IllustrativeStyle.Office in a Material Icon, with
 * a null content description marking it decorative.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object OfficeIconPreview {
    val officePreview: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.IllustrativeStyle.Office,
            contentDescription = null
        )
    }
}
