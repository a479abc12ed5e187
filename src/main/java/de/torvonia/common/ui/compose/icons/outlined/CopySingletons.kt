package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Being an object, the lambda is created once and reused on every read.
 */
object CopySingletons {
    // Preview content showing the icon with default modifier and tint.
    val copyLambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.Copy,
            contentDescription = null
        )
    }
}
