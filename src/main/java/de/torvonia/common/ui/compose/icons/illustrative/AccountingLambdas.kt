/*
 * Holds a composable lambda in a singleton val, so every caller shares one instance that draws the
 * Accounting illustrative icon without a content description.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object AccountingLambdas {
    // Cached Composable lambda
    val lambda1: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.IllustrativeStyle.Accounting, contentDescription = null)
    }
}
