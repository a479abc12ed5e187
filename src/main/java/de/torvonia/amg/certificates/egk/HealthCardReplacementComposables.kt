/*
 * Holds two composable lambdas: the second renders the first, which shows PreviewContent, inside a
 * Material Surface.
 */
package de.torvonia.amg.certificates.egk

import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

internal object HealthCardReplacementComposables {
  val contentLambda1: @Composable () -> Unit = {
    PreviewContent()
  }
  val contentLambda2: @Composable () -> Unit = {
    Surface(content = contentLambda1)
  }
}
