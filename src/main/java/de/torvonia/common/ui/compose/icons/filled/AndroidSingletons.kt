package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Shared composable content that shows the Android icon.
 */
public object AndroidSingletons {
    /**
     * Public, unlike the other singletons, so code outside this module can use it too.
     */
    public val androidLambda: @Composable () -> Unit =
        {
            Icon(AppIcons.FilledStyle.Android, contentDescription = null)
        }
}
