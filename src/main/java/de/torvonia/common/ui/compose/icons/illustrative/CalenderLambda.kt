/*
 * Stores a composable lambda that draws IllustrativeStyle.Calender as a Material Icon with no
 * accessibility label, tinted with the current content color.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

internal val CalenderLambda: @Composable () -> Unit = {
    Icon(
        imageVector = IllustrativeStyle.Calender,
        contentDescription = null
    )
}
