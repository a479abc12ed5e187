package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

/** Draws the Spotify icon without a content description. */
internal object SpotifySingletons {
  /**
   * Created once with the object, so every caller shares this one lambda; a null description marks
   * the icon as decorative.
   */
  val `lambda-1`: @Composable () -> Unit = {
    Icon(
        imageVector = AppIcons.FilledStyle.Spotify,
        contentDescription = null
    )
  }
}
