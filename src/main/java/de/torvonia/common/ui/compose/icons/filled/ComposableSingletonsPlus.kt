/*
 * Holds one composable lambda that draws AppIcons.FilledStyle.Plus through Material's Icon, with a
 * null content description so accessibility treats it as decorative.
 */
package de.torvonia.common.ui.compose.icons.filled

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import de.torvonia.common.ui.compose.icons.AppIcons

// Preview content for the Plus icon.
internal object ComposableSingletonsPlus {
  val `lambda-1`: @Composable () -> Unit = {
      Icon(
        imageVector = AppIcons.FilledStyle.Plus,
        contentDescription = null,
      )
  }
}
