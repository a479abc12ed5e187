package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Shared composable content that shows the PauseCircle icon.
 */
internal object PauseCircleSingletons {
    /**
     * Created once, so every caller passes the same lambda instance. A null description marks the
     * icon as decorative.
     */
    val pauseCircleLambda: @Composable () -> Unit = {
        Icon(AppIcons.FilledStyle.PauseCircle, contentDescription = null)
    }
}
