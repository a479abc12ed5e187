/*
 * Provides a stored composable lambda that shows the Mic illustrative icon, marked decorative by
 * its null content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object MicIcon {
    val content: @Composable () -> Unit = {
        Icon(AppIcons.IllustrativeStyle.Mic, null)
    }
}
