package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

/**
 * Holds the shared composable content lambda of the Add icon preview.
 */
internal object AddIconSingletons {
    /**
     * This shares the AddIconContent lambda instance instead of creating another one.
     */
    val lambda: @Composable () -> Unit = AddIconContent

}
