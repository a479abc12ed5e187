/*
 * Holds one shared composable lambda that shows AppIcons.FilledStyle.Heart without a content
 * description, so callers can pass the same instance as content.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("FunctionName", "ObjectPropertyName")
internal object HeartIconSingletons {
    val heartIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.FilledStyle.Heart,
            contentDescription = null,
        )
    }
}
