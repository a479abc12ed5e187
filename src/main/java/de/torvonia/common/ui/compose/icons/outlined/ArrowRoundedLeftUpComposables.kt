/*
 * Publishes the internal arrow icon lambda through a public object.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.runtime.Composable

object ArrowRoundedLeftUpComposables {
  val lambda1: @Composable () -> Unit = ArrowRoundedLeftUpLambda
}
