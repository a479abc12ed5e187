/*
 * Re-exports EnvelopeLambda as previewContent; both names reference the same lambda object.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object EnvelopeSingletons {
    val previewContent: @Composable () -> Unit = EnvelopeLambda
}
