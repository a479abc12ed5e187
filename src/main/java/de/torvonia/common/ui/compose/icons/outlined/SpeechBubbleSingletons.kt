/*
 * Holds one shared composable lambda that draws the outlined SpeechBubbble icon with no content
 * description, so every caller uses the same lambda instance.
 */
package de.torvonia.common.ui.compose.icons.outlined

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

internal object SpeechBubbleSingletons {
  val content: @Composable () -> Unit = @Composable {
          Icon(
            imageVector = AppIcons.OutlinedStyle.SpeechBubbble,
            contentDescription = null
        )
  }}
