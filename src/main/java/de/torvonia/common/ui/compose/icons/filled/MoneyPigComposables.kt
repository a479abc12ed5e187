/*
 * Holds a reusable composable lambda that draws the filled MoneyPig icon with no content
 * description, so accessibility services treat it as decorative.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("ObjectPropertyName", "FunctionName")
object MoneyPigComposables {
    val moneyPigContent: @Composable () -> Unit =
        @Composable {
            Icon(AppIcons.FilledStyle.MoneyPig, contentDescription = null)
        }
}
