/*
 * Holds one shared composable lambda that renders the VolumeMute icon for reuse as content.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.runtime.Composable

internal object VolumeMuteSingletons {
  val content: @Composable () -> Unit = { VolumeMuteLambda.renderIcon() }
}
