/*
 * Holds a composable that draws the illustrative Wellbeing icon with no content description, ready
 * for previews.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

object WellbeingIconHolder {
    val preview: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Wellbeing, contentDescription = null)
    }
}
