package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

/**
 * Holds the shared composable content lambda of the Binoculars icon preview.
 */
internal object BinocularsIconSingletons {
    /**
     * This shares the BinocularsIconContent lambda instance instead of creating another one.
     */
    val lambda: @Composable () -> Unit = BinocularsIconContent

}
