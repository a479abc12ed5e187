/*
 * Re-exports CalenderLambda as previewContent; both names reference the same lambda object.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object CalenderSingletons {
    val previewContent: @Composable () -> Unit = CalenderLambda
}
