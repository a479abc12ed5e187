package de.torvonia.amg.composemessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/**
 * Modifier applied through `addIf` in the text area: the `androidx.compose.ui.draw` alpha
 * modifier with a factor of 0.5.
 */
internal object HalfWidthModifierFactory {
    /**
     * The 0.5 factor is fixed; whether it applies is decided by the caller through addIf.
     */
    @Composable
    internal fun applyHalfWidth(modifier: Modifier): Modifier = modifier.alpha(0.5f)
}
