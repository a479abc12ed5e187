package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Shared composable content that shows the Play icon.
 */
internal object PlaySingletons {
    /**
     * Shared single instance. The null description marks the icon as decorative.
     */
    val playLambda: @Composable () -> Unit = {
        Icon(AppIcons.FilledStyle.Play, contentDescription = null)
    }
}
