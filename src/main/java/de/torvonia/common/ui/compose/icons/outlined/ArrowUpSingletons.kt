/*
 * Holds one shared composable lambda that renders the ArrowUp icon for reuse as content.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.runtime.Composable

internal object ArrowUpSingletons {
  val content: @Composable () -> Unit = { ArrowUpLambda.renderIcon() }
}
