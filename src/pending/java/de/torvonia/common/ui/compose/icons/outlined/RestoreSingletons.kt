package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AokIcons

internal object RestoreSingletons {
    /**
     * The JVM getter is named getLambda-1, and the lambda is built once and reused.
     */
    @get:JvmName("getLambda-1")
    val restoreIconContent: @Composable () -> Unit = {
        Icon(imageVector = AokIcons.OutlinedStyle.Restore, contentDescription = null)
    }
}
