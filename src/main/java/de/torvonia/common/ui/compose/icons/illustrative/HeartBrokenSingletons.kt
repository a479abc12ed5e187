/*
 * Re-exports HeartBrokenLambda as previewContent; both names reference the same lambda object.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object HeartBrokenSingletons {
    val previewContent: @Composable () -> Unit = HeartBrokenLambda
}
