package de.torvonia.amg.composemessage

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.a_2

/**
 * Modifier applied through `addIf` in the text area: the `androidx.compose.ui.draw`
 * modifier with a factor of 0.5.
 */
internal object HalfWidthModifierFactory {
    /**
     * The 0.5 factor is fixed; whether it applies is decided by the caller through addIf.
     */
    @Composable
    internal fun applyHalfWidth(modifier: Modifier): Modifier = a_2.a(modifier, 0.5f)
}
