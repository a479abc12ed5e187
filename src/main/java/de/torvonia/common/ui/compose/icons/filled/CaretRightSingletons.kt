/*
 * Exposes one stored composable lambda that renders AppIcons.FilledStyle.CaretRight through a
 * Material Icon with a null content description.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the CaretRight icon.
internal object CaretRightSingletons {
    public val previewContent: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.FilledStyle.CaretRight, contentDescription = null)
    }
}
