/*
 * Holds a composable lambda that draws the filled Dokumente icon without a content description,
 * for use as composable content.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

@Suppress("unused")
object DokumenteComposables {
    // Preview content showing the filled documents icon
    val lambda: @Composable () -> Unit = {
        Icon(
            AppIcons.FilledStyle.Dokumente,
            contentDescription = null
        )
    }
}
