/*
 * Re-exports AokHealthAccountLambda as previewContent; both names reference the same lambda
 * object.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object AokHealthAccountSingletons {
    val previewContent: @Composable () -> Unit = AokHealthAccountLambda
}
