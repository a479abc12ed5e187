/*
 * Holds two composable lambdas that emit nothing, one for preview and one typed as empty content.
 */
package de.torvonia.common.ui.compose.components

import androidx.compose.runtime.Composable

internal object BaseScaffoldSingletons {
    val baseScaffoldPreviewContent = @Composable {}

    val baseScaffoldEmptyContent: @Composable () -> Unit = {}
}
