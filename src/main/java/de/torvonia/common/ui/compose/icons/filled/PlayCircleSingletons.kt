package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Shared composable content that shows the PlayCircle icon.
 */
internal object PlayCircleSingletons {
    /**
     * One shared lambda instance. A null description leaves the icon unannounced.
     */
    val playCircleLambda: @Composable () -> Unit = {
        Icon(AppIcons.FilledStyle.PlayCircle, contentDescription = null)
    }
}
