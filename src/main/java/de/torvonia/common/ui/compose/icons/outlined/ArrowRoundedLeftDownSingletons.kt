/*
 * Holds one shared composable lambda that draws the outlined ArrowRoundedLeftDown icon without a
 * content description, so callers reuse one instance.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName")
internal object ArrowRoundedLeftDownSingletons {
    internal val _lambda: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.OutlinedStyle.ArrowRoundedLeftDown, contentDescription = null)
    }
}
