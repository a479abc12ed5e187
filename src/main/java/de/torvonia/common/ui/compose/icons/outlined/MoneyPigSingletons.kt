/*
 * Holds one shared composable lambda that draws the MoneyPig outlined icon with no content
 * description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object MoneyPigSingletons {
    /**
     * Built once with the object, so every caller gets the same lambda.
     */
    @get:JvmName("getLambda-1")
    val moneyPigIconContent: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.OutlinedStyle.MoneyPig, contentDescription = null)
    }
}
