/*
 * Holds one shared composable lambda that draws the Restore outlined icon with no content
 * description.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object RestoreSingletons {
    /**
     * Built once with the object, so every caller gets the same lambda.
     */
    @get:JvmName("getLambda-1")
    val restoreIconContent: @Composable () -> Unit = {
        Icon(imageVector = AppIcons.OutlinedStyle.Restore, contentDescription = null)
    }
}
