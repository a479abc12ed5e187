/*
 * Holds one shared composable lambda that shows AppIcons.OutlinedStyle.Virus through Icon with a
 * null content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object VirusComposableSingletons {

    val lambda1: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.OutlinedStyle.Virus, contentDescription = null)
    }
}
