/*
 * Keeps a single module-internal composable lambda that renders the DataExchange illustrative icon
 * decoratively via Material Icon.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object DataExchangeComposables {
    val lambda1: @Composable () -> Unit = {
        Icon(
            AppIcons.IllustrativeStyle.DataExchange,
            null,
        )
    }
}
