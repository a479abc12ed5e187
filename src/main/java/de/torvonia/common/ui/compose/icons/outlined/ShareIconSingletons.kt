/*
 * Wraps the outlined Share icon in one reusable composable lambda.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Shared composable content that shows the Share icon
public object ShareIconSingletons {
    /**
     * Built once with the object, so all callers share this lambda, and the icon it shows has no
     * accessibility label.
     */
    public val iconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Share,
            contentDescription = null,
        )
    }
}
