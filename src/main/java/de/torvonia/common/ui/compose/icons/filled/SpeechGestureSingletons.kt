/*
 * Holds one composable lambda, created once with the object, that shows the filled SpeechGesture
 * icon.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/** Draws the SpeechGesture icon without a content description. */
internal object SpeechGestureSingletons {
  /**
   * With no modifier or tint passed, Icon uses its default size and colour.
   */
  val `lambda-1`: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.FilledStyle.SpeechGesture,
        contentDescription = null
    )
  }
}
