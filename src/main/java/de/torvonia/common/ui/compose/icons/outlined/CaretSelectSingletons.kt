/*
 * Holds one shared composable lambda, created once with the object, that draws the outlined
 * CaretSelect icon without a content description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the caret icon.
public object CaretSelectSingletons {
    public val lambda: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.OutlinedStyle.CaretSelect,
            contentDescription = null,
        )
    }
}
