package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content showing the filled SocialTwitter icon.
object SocialTwitterSingletons {
  /**
   * One lambda shared by every caller. The null description hides the icon from screen readers.
   */
  val content: @Composable () -> Unit = {
    Icon(AppIcons.FilledStyle.SocialTwitter, null)
  }

}
