/*
 * Wraps the outlined error vector in a material Icon inside one stored composable lambda.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the error icon.
internal object ErrorComposableSingletons {

    /**
     * A null contentDescription leaves the icon without an accessibility label.
     */
    val lambda: @Composable () -> Unit =
            {
                Icon(imageVector = AppIcons.OutlinedStyle.Error, contentDescription = null)
            }
}
