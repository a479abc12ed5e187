/*
 * Holds one shared composable lambda that draws the outlined Lock icon without a content
 * description, so callers reuse one instance.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName")
internal object LockSingletons {
    internal val _lambda: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.OutlinedStyle.Lock, contentDescription = null)
    }
}
