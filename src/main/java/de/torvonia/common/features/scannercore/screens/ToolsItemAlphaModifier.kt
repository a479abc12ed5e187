/*
 * Dims a tools item by adding alpha 0.4 to the given modifier, the same value that disabled
 * document items use.
 */
package de.torvonia.common.features.scannercore.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

private object ToolsItemAlphaModifier {

    @Composable
    fun invoke(base: Modifier) = base.alpha(alpha = 0.4f)
}
