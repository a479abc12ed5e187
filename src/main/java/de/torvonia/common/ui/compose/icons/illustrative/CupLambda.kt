/*
 * Stores a composable lambda that draws IllustrativeStyle.Cup as a Material Icon without
 * accessibility label, tinted with current content color.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons.IllustrativeStyle

internal val CupLambda: @Composable () -> Unit = {
    Icon(
        imageVector = IllustrativeStyle.Cup,
        contentDescription = null
    )
}
