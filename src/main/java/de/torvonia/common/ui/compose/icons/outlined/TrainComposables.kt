/*
 * Holds a reusable composable lambda that shows the outlined Train icon, marked decorative.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object TrainComposables {
    val content = @Composable {
        Icon(imageVector = AppIcons.OutlinedStyle.Train, contentDescription = null)
    }
}
