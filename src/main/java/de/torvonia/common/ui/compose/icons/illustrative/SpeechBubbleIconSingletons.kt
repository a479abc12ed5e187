package de.torvonia.common.ui.compose.icons.illustrative

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/**
 * Holds the composable lambda that shows the speech bubble icon.
 */
object SpeechBubbleIconSingletons {
  /**
   * With contentDescription null, TalkBack and other screen readers skip this icon as decorative.
   */
  public val `lambda-1`: @Composable () -> Unit = {
    Icon(imageVector = AppIcons.IllustrativeStyle.SpeechBubble, contentDescription =
        null)
  }
}
