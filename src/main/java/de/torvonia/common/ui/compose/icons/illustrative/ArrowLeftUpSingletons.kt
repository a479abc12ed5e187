/*
 * Holds one composable lambda instance that calls ArrowLeftUpLambda.invoke.
 */
package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.runtime.Composable

internal object ArrowLeftUpSingletons {
  val lambda: @Composable () -> Unit = {
    ArrowLeftUpLambda.invoke()
  }
}
